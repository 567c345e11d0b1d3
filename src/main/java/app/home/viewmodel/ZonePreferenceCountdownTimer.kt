/*
 * Counts down a MiriNia IN_USE period for the home view model and posts the remaining whole
 * minutes as text on each tick. Once less than a minute remains, it logs expiry and refetches
 * offer preferences.
 */
package app.home.viewmodel

import android.os.CountDownTimer
import app.extensions.postSuccess
import java.util.concurrent.TimeUnit

/**
 * Posts the formatted remaining time to `errorMessageMutable`, or finishes and cancels the timer
 * once less than a minute remains.
 */
class ZonePreferenceCountdownTimer(
    millisInFuture: Long,
    private val viewModel: HomeViewModel,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        viewModel.analytics.logEvent("ZonePreferencePeriodExpired", emptyMap())
        viewModel.fetchOfferPreferences()
    }

    override fun onTick(millisUntilFinished: Long) = viewModel.resources.let { resources ->
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val formattedMessage = resources.getString(R.string.toast_service_date_zone_expired, minutes)
        // Example: with 90000 ms left the tick posts 1 minute; with 30000 ms left it ends early
        // through onFinish, and cancel stops further ticks.
        if (millisUntilFinished < TimeUnit.MINUTES.toMillis(1)) {
            onFinish()
            cancel()
        } else {
            viewModel.errorMessageMutable.postSuccess(formattedMessage)
        }
    }
}
