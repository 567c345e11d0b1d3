package app.process

// Just a data holder
data class AppProcess(
    val packageName: String,
    val pid: Int,
    val importance: Int,
    val isOwnPackage: Boolean
)
