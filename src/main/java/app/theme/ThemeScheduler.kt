/*
 * Picks dark or light from a daily window of HHMM times in CandidateFormState and applies it
 * through ThemeOperator while the automatic option is set. runScheduler repeats this check on a
 * ticker. No theme is applied when either bound is 0, the bounds are equal, or a trip is
 * connecting.
 */
package app.theme

import app.extensions.TickerFlow
import app.trip.TripConnectionState
import candidate.onboarding.CandidateFormState
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import theme.ThemeApplier

class ThemeScheduler(
    val themeOperator: ThemeOperator,
    val options: CandidateFormState,
    val tripStatus: TripConnectionState
) {

    // A missing theme option counts as automatic.
    fun isAutoThemeEnabled(): Boolean {
        return (themeOperator.localStorage.getTheme() ?: "optAuto") == "optAuto"
    }

    fun applyScheduledTheme(): Boolean {
        if (!isAutoThemeEnabled()) {
            return false
        }

        val morningThemeFromTime: Int = options.darkModeStartTime
        val eveningThemeFromTime: Int = options.darkModeEndTime
        if (morningThemeFromTime == 0 || eveningThemeFromTime == 0) {
            return false
        } else if (morningThemeFromTime == eveningThemeFromTime) {
            return false
        } else if (tripStatus.isConnecting) {
            return false
        } else {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis())
            // For example, 21:05 becomes 21 * 100 + 5 = 2105.
            val timeNow: Int = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)

            val isCurrentTimeInDaySpan =
                (eveningThemeFromTime > morningThemeFromTime) && (timeNow >= morningThemeFromTime && timeNow <= eveningThemeFromTime)
            // A start later than the end wraps past midnight. With 2200 and 600, both 2330 and
            // 0500 are dark and 1200 is light; both bounds are inclusive.
            val isCurrentTimeInNightSpan =
                (eveningThemeFromTime < morningThemeFromTime) && (timeNow >= morningThemeFromTime || timeNow <= eveningThemeFromTime)

            val theme: String = if (isCurrentTimeInDaySpan || isCurrentTimeInNightSpan) {
                "dark"
            } else {
                "light"
            }

            // Comparing with the current theme stops the minute ticks from reapplying and
            // re-notifying when nothing changed. True means applyTheme was called, not that it
            // succeeded.
            return if (theme != ThemeApplier.ThemeStore.currentTheme.get()) {
                themeOperator.applyTheme(theme)
                true
            } else {
                false
            }
        }
    }

    // Re-evaluates the scheduled theme right away and then once a minute.
    suspend fun runScheduler() {
        TickerFlow(0, 1 * 60 * 1000).collect {
            applyScheduledTheme()
        }
    }
}
