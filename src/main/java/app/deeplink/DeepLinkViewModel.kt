/*
 * Switches the app theme for the deep link screen and reports each outcome through theme as a
 * one-shot Event. Both methods run in viewModelScope, so their work stops when the view model is
 * cleared.
 */
package app.deeplink

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.theme.ThemeOperator
import app.theme.ThemeScheduler
import app.viewmodel2.BaseViewModel2
import events.Event
import kotlinx.coroutines.launch

class DeepLinkViewModel(
    val themeOperator: ThemeOperator,
    val themeScheduler: ThemeScheduler
) : BaseViewModel2() {

    private val themeState = null.toMutableLiveData<Event<Boolean>>()

    val theme: LiveData<Event<Boolean>> = themeState

    /** The dialog commands the deep link activity binds to. */
    fun eventBinder() = dialogManager

    fun disableAutomaticTheme() {
        viewModelScope.launch {
            // Posts the negation of applyTheme's result, so true from applyTheme reaches observers
            // as false.
            themeState.postSuccess(!themeScheduler.themeOperator.applyTheme("light"))
        }
    }

    fun enableAutomaticTheme() {
        viewModelScope.launch {
            // The scheduler must run before the scheduled theme is applied, and that result is
            // also posted negated.
            themeScheduler.runScheduler()
            themeState.postSuccess(!themeScheduler.applyScheduledTheme())
        }
    }
}
