package specialpermission

import androidx.annotation.StringRes
import com.lorvonix.R

/**
 * The MIUI special permissions the driver has to grant in the app settings: key is the MIUI app-op
 * checked through the app-ops service, messageRes the text that asks for it.
 */
enum class SpecialPermission(val key: Int, @StringRes val messageRes: Int) {
    // Starting activities from the background (MIUI app-op 10021).
    BACKGROUND(10021, R.string.special_permission_background),

    // Showing activities on the lock screen (MIUI app-op 10020).
    LOCKSCREEN(10020, R.string.special_permission_lockscreen)
}
