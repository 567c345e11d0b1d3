package app.splash

import com.lorvonix.ui.splash.SplashActivity
import events.Command

/**
 * Only Dismiss or Cancel close the splash; other commands are ignored.
 */
fun SplashActivity.finishIfDismissedOrCancelled(command: Command) {
    if (command == Command.Dismiss || command == Command.Cancel) {
        finish()
    }
}
