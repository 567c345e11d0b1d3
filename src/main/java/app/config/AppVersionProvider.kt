/*
 * Returns the version code that VersionInfo reports, unchanged, on each call.
 */
package app.config

import ui.VersionInfo

object AppVersionProvider {
    fun getVersionCode(): Int = VersionInfo.versionCode()
}
