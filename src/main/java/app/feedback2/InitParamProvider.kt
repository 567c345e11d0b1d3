/*
 * Gathers the device and app facts sent at initialisation into one InitParamModel. createInitParam
 * reads the location permission, build and locale data, notification and SIM state, the provider
 * label, the Android ID and a root check, then adds the auto-start flag. The root check runs its
 * cheap tests first and starts an external process only if they find nothing.
 */
package app.feedback2

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.config.AppInfo
import app.driver.UniqueId
import app.extensions.orEmpty
import app.manager.ConnectionState
import app.notification.NotificationDisplayer
import app.overlay.OverlayPermissionChecker
import com.lorvonix.domain.model.parammodel.DeviceParamModel
import com.lorvonix.domain.model.parammodel.InitParamModel
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale
import java.util.TimeZone
import services.MobileServices

class InitParamProvider(
    private val context: Context,
    private val uuid: UniqueId,
    private val notificationOperator: NotificationDisplayer,
    private val appInfoProvider: OverlayPermissionChecker,
    private val phoneStateManager: ConnectionState,
    private val deviceController: MobileServices
) {
    /**
     * autoStartOnBoot is passed through unchanged as the model's last field; every other value is
     * read fresh on each call.
     */
    fun createInitParam(autoStartOnBoot: Boolean): InitParamModel {

        val locationPermission = appInfoProvider.locationPermission()
        return InitParamModel(
            locationPermission.value,
            DeviceParamModel(
                deviceController.hasNfc(),
                Build.VERSION.RELEASE,
                AppInfo.versionName,
                Build.MODEL,
                Build.MANUFACTURER,
                uuid.uuid,
                notificationOperator.notificationManager.areNotificationsEnabled(),
                Locale.getDefault().run { "$country-$language" },
                TimeZone.getDefault().run {
                    // The offset is taken for the current moment, so daylight saving is included,
                    // and it is cut to whole hours toward zero: UTC+5:30 gives 19800000 / 3600000
                    // = 5, and UTC-3:30 gives -3.
                    getOffset(System.currentTimeMillis()) / 3600000
                },
                phoneStateManager.telephonyManager.simOperator ?: "",
                isDeviceRooted(),
                deviceController.getProvider().label,
                Settings.Secure.getString(context.contentResolver, "android_id").orEmpty(),
            ),
            autoStartOnBoot
        )
    }

    // Looks for signs of root access: test-keys build tags, known su binaries, or su found via `which`.
    private fun isDeviceRooted(): Boolean {
        // Null tags count as no sign of root.
        val buildTags: String? = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }

        // One existing path is enough; the loop checks them in order and stops at the first hit.
        val commonSuPaths = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/su/bin/su"
        )

        for (path in commonSuPaths) {
            if (File(path).exists()) {
                return true
            }
        }

        // Reached only when neither the tags nor the paths showed a sign.
        return isSuInstalledViaWhich()
    }

    // Runs `which su`; the process is destroyed after reading and also when anything fails.
    private fun isSuInstalledViaWhich(): Boolean {
        var process: java.lang.Process? = null
        return try {
            // If the which binary is absent, exec throws, and the catch turns that into false.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val `in` = BufferedReader(InputStreamReader(process.inputStream))
            // Any output line means which found su; output that ends at once means it did not.
            val result = `in`.readLine() != null
            process.destroy()
            return result
        } catch (t: Throwable) {
            process?.destroy()
            false
        }
    }
}
