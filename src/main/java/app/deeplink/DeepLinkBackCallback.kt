/*
 * Handles back presses on the deep link screen by popping one fragment when the activity's flag
 * allows it and more than one entry is stacked, and by finishing the activity otherwise.
 */
package app.deeplink

import androidx.activity.OnBackPressedCallback

import com.lorvonix.ui.deeplink.DeepLinkActivity

class DeepLinkBackCallback(
    private val activity: DeepLinkActivity,
    backHandlerEnabled: Boolean
) : OnBackPressedCallback(backHandlerEnabled) {

    override fun handleOnBackPressed() {
        // The constructor flag only sets this callback's initial enabled state; the activity's own
        // flag is read again on every press.
        if (activity.backHandlerEnabled &&
            activity.supportFragmentManager.backStackEntryCount > 1
        ) {
            activity.supportFragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }
}
