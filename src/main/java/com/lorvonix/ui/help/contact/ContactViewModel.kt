/*
 * Holds the contact screen's state: an editable message field, a loading flag and four event
 * streams for messages, success, errors and completion. The use cases, remote config and resource
 * provider are kept as private fields, and the tracker is returned to the base class for
 * analytics.
 */
package com.lorvonix.ui.help.contact

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lorvonix.domain.usecase.help.contactus.ContactUsUseCase
import com.lorvonix.domain.usecase.dranebex.openchat.OpenDranebexChatUseCase
import candidate.onboarding.CandidateFormState as AppOptions
import app.ui.actions.RemoteConfigInterface as RemoteConfig
import app.analytics.EventTracker
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class ContactViewModel(
    resourceProvider: ResourceProviderImpl,
    private val contactUsUseCase: ContactUsUseCase,
    val options: AppOptions,
    private val analytics: EventTracker,
    private val openDranebexChatUseCase: OpenDranebexChatUseCase,
    private val remoteConfig: RemoteConfig
) : BaseViewModel() {
    /**
     * Only the ResourceProvider view of the provider is kept, so the provider's other members are not
     * reachable here.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    override fun provideAnalytics() = analytics

    val message = ObservableField<String>()
    val isLoading = ObservableBoolean(false)

    /**
     * Each event stream starts as null and is exposed through a public property that points to the
     * same object. Nothing in this class posts to them, so observers must handle null.
     */
    private val messageEvent = mutableLiveDataOf<Event<String>?>(null)
    val messageEventLive = messageEvent

    private val successEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val successEventLive = successEvent

    private val errorEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val errorEventLive = errorEvent

    private val completeEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val completeEventLive = completeEvent
}
