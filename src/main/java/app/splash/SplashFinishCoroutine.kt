package app.splash

import com.lorvonix.ui.splash.SplashActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import events.Command
import kotlinx.coroutines.launch

/**
 * Only Dismiss or Cancel close the splash; other commands are ignored.
 */
fun SplashActivity.finishIfDismissedOrCancelled(command: Command) {
    if (command == Command.Dismiss || command == Command.Cancel) {
        finish()
    }
}

/**
 * Applies [finishIfDismissedOrCancelled] once the splash is resumed, in the activity's scope.
 */
fun SplashActivity.finishWhenResumed(command: Command) {
    lifecycleScope.launch { withResumed { finishIfDismissedOrCancelled(command) } }
}
