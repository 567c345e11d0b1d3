/*
 * Holds the state for a subscription detail screen: one SubscriptionDetailUIModel in a private
 * MutableLiveData, exposed to observers only through a read-only LiveData. The constructor takes
 * use cases for cancelling a subscription and loading its detail, and the event tracker is handed
 * back through the getAnalytics override.
 */
package com.lorvonix.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.SubscriptionDetailUIModel
import com.lorvonix.domain.usecase.cancelsubscription.CancelSubscriptionUseCase
import com.lorvonix.domain.usecase.getsubscriptiondetail.GetSubscriptionDetailUseCase
import viewmodel.BaseViewModel
import app.analytics.EventTracker
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class SubscriptionViewModel(
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker,
    private val cancelSubscriptionUseCase: CancelSubscriptionUseCase,
    private val getSubscriptionDetailUseCase: GetSubscriptionDetailUseCase
) : BaseViewModel() {
    override fun getAnalytics(): EventTracker = analytics

    /**
     * The ResourceProviderImpl argument is kept only under its ResourceProvider type.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Only this class can post a detail model, and observers see it through detailStateReadOnly.
     */
    private val detailState: MutableLiveData<SubscriptionDetailUIModel> = mutableLiveDataOf(null)
    val detailStateReadOnly: LiveData<SubscriptionDetailUIModel> get() = detailState

}
