package app.config

/**
 * The app's version as the manifest declares it (android:versionName).
 */
object AppInfo {
    const val versionName: String = "1.0"
}
