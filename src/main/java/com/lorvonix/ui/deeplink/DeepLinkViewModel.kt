/*
 * Holds a subscription-check use case and two theme helpers, and publishes a Boolean outcome,
 * wrapped in Event, through read-only LiveData.
 */
package com.lorvonix.ui.deeplink

import androidx.lifecycle.LiveData
import viewmodel.BaseViewModel
import com.lorvonix.domain.usecase.checksubscription.CheckSubscriptionUseCase
import events.Event
import app.extensions.mutableLiveData
import app.manager.SessionManager2
import app.theme.ThemeOperator
import app.theme.ThemeScheduler

class DeepLinkViewModel(
    private val checkSubscriptionUseCase: CheckSubscriptionUseCase,
    private val themeOperator: ThemeOperator,
    private val themeScheduler: ThemeScheduler,
    sessionManager: SessionManager2
) : BaseViewModel() {

    private val mutableResult = mutableLiveData<Event<Boolean>>(null)
    /**
     * Observers get only the LiveData view, so they cannot write it; it holds null until
     * mutableResult is set.
     */
    val result: LiveData<Event<Boolean>> = mutableResult
}
