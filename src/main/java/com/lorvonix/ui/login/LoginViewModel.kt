/*
 * Holds login-level state: it exposes a theme-state event stream to observers and, when automatic
 * theming is enabled, runs the theme scheduler.
 */
package com.lorvonix.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import events.Event
import app.extensions.liveDataOf
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.theme.ThemeScheduler
import viewmodel.BaseViewModel

class LoginViewModel(
    themeScheduler: ThemeScheduler,
    resourceProvider: ResourceProviderImpl,
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    private val mutableThemeState: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val themeState: MutableLiveData<Event<Boolean>> = mutableThemeState

    init {
        // The scheduler is launched only when auto theme is on, and viewModelScope ties its
        // coroutine to this view model, so it is cancelled when the view model is cleared.
        if(themeScheduler.isAutoThemeEnabled()) {
            viewModelScope.launch { themeScheduler.runScheduler() }
        }
    }

}
