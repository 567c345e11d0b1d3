/*
 * Holds the observable state for a subscription dialog. It keeps one-shot Event flags for loading
 * plans and starting a subscription, the chosen SubscriptionPlanUIModel, and two data-binding text
 * fields for the plan's name and price. Each MutableLiveData is private and exposed only through a
 * LiveData getter, so only this class can post to it. The use cases and options are held for the
 * class's own use, and the event tracker is returned through provideAnalytics.
 */
package com.lorvonix.ui.subscription

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.SubscriptionPlanUIModel
import com.lorvonix.domain.usecase.getsubscriptionplan.GetSubscriptionPlansUseCase
import com.lorvonix.domain.usecase.startsubscription.StartSubscriptionUseCase
import viewmodel.BaseViewModel
import app.analytics.EventTracker
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import common.TextFormatter.observableOf as observableFieldOf
import candidate.onboarding.CandidateFormState as AppOptions
import app.theme.ThemeOperator
import app.resources.ResourceProvider

/**
 * Internal, so it can be used only inside its own module.
 */
internal class SubscriptionDialogViewModel(
    private val options: AppOptions,
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker,
    private val themeOperator: ThemeOperator,
    private val startSubscriptionUseCase: StartSubscriptionUseCase,
    private val getSubscriptionPlanUseCase: GetSubscriptionPlansUseCase
) : BaseViewModel() {

    /**
     * The ResourceProviderImpl argument is kept only under its ResourceProvider type.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    override fun provideAnalytics() = analytics

    /**
     * Plans state and start state are Event-wrapped booleans, while the selected plan is posted as
     * a plain model value.
     */
    private val planState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val planStateReadOnly: LiveData<Event<Boolean>> get() = planState

    private val selectedPlan: MutableLiveData<SubscriptionPlanUIModel> = mutableLiveDataOf(null)
    val selectedPlanReadOnly: LiveData<SubscriptionPlanUIModel> get() = selectedPlan

    private val startState: MutableLiveData<Event<Boolean>> = mutableLiveDataOf(null)
    val startStateReadOnly: LiveData<Event<Boolean>> get() = startState

    /**
     * Both fields start as empty text, so bound views show nothing until a name and price are set.
     */
    val planName: ObservableField<String> = observableFieldOf(String())
    val planPrice: ObservableField<String> = observableFieldOf(String())

    /**
     * Other classes can read this flag, but only this class can change it.
     */
    var isLoaded = false
        private set
}
