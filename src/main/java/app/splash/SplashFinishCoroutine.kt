package app.splash

import com.lorvonix.ui.splash.SplashActivity
import events.Command
import kotlin.coroutines.Continuation

/**
 * Only Dismiss or Cancel close the splash; other commands are ignored.
 */
fun SplashActivity.finishIfDismissedOrCancelled(command: Command) {
    if (command == Command.Dismiss || command == Command.Cancel) {
        finish()
    }
}

/**
 * The splash's finish step, run by DoWhenResumeCoroutine once the splash is resumed. The
 * continuation argument of its compiled form is not used.
 */
class SplashFinishCoroutine(
    private val command: Command,
    private val activity: SplashActivity,
    continuation: Continuation<*>?,
) : suspend () -> Unit {

    override suspend fun invoke() = activity.finishIfDismissedOrCancelled(command)
}
