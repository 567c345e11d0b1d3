/*
 * Reports an uncaught exception to ErrorReporting and Firebase Crashlytics, then ends the process.
 * If more than CRASH_INTERVAL has passed since the time from localStorage.getLastCrashTime(), it
 * first schedules SplashActivity through AlarmManager, sends a crash broadcast and exits with code
 * 2. Otherwise it exits with code 1 and schedules nothing.
 */
package app.crash

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import app.preferences.LocalStorage
import app.crashlog.ErrorReporting
import com.lorvonix.ui.splash.SplashActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import broadcast.BroadcastManager
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * This class reports the error that occurred
 * And uses AlarmManager to restart the application
 */
@Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
class CrashHandler(
    private val context: Context,
    private val broadcasts: BroadcastManager,
    private val localStorage: LocalStorage
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        ErrorReporting.reporter.recordException(e)

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(e)
        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val currentTimestamp = System.currentTimeMillis()

        // Example: with the last crash 10 000 ms ago, 10 000 > 15 000 is false, so the else branch
        // exits with code 1 and no restart is set.
        if (currentTimestamp - localStorage.getLastCrashTime() > CRASH_INTERVAL) {
            val alarmIntent: PendingIntent = Intent(context, SplashActivity::class.java).let { intent ->
                PendingIntent.getActivity(context, 0, intent, 0)
            }
            // RTC fires at wall-clock time now + 100 ms. The alarm outlives this process, which
            // exits right after, so SplashActivity opens in a new process.
            alarm.set(AlarmManager.RTC, currentTimestamp + TimeUnit.MILLISECONDS.toMillis(100), alarmIntent)

            broadcasts.notifyCrash()
            // The broadcast has to be sent before this call, because exitProcess does not return.
            exitProcess(CRASH_EXIT_CODE)
        } else {
            exitProcess(ERROR_EXIT_CODE)
        }
    }

    companion object {
        /**
         * 15 000 ms, visible so tests can use the same window the handler checks.
         */
        @VisibleForTesting
        val CRASH_INTERVAL = TimeUnit.SECONDS.toMillis(15)

        private const val CRASH_EXIT_CODE = 2
        private const val ERROR_EXIT_CODE = 1
    }
}
