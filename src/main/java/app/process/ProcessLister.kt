/*
 * Lists the running processes that share this app's uid and turns each into an AppProcess. The one
 * whose process name equals the application's processName is flagged as its own package.
 */
package app.process

import android.app.ActivityManager
import android.content.Context

object ProcessLister {

    fun list(context: Context): List<AppProcess> {
        val uid = context.applicationInfo.uid
        val ownPackage = context.applicationInfo.processName
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list both give an empty result instead of
        // throwing.
        val running = am?.runningAppProcesses.orEmpty()
        val sameUid = running.filter { it.uid == uid }
        return sameUid.map { p ->
            AppProcess(
                packageName = p.processName,
                pid = p.pid,
                importance = p.importance,
                isOwnPackage = p.processName == ownPackage
            )
        }
    }
}
