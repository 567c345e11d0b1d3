/*
 * Backs a list of POS payments: it loads revenue items, appends each batch to what is already held
 * and handles per-item actions. loadRevenue feeds _revenueItems, which stays null until the first
 * successful load; that null lets a first-load call tell a fresh screen from a returning one.
 * handleAction turns an item's action into one of two API calls, showing the slip or voiding the
 * payment. Each call runs through CoroutineHelper.launchApiCall with its own action, success and
 * error classes, all given this view model.
 */
package com.lorvonix.ui.pelnelin.revenue

import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.parammodel.VoidPosPaymentParameter
import com.lorvonix.domain.usecase.getposreceipt.GetPosReceiptUseCase
import com.lorvonix.domain.usecase.getposrevenue.GetPosRevenueUseCase
import com.lorvonix.domain.usecase.voidpospayment.VoidPosPaymentUseCase
import result.handle
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import kv.ErrorHandlingMode
import events.Event
import app.preferences.LocalStorage
import ou.PosPaymentAction
import app.feedback2.ResourceProvider
import rm.LiveDataExtensions
import rm.CoroutineHelper
import ru.RevenueItemActionHandler
import ru.RevenueLazyInitializer
import ru.ShowSlipAction
import ru.ShowSlipErrorHandler
import ru.ShowSlipSuccessHandler
import ru.VoidPaymentAction
import ru.VoidPaymentErrorHandler
import ru.VoidPaymentSuccessHandler
import ur.RevenueItemUIModel
import app.analytics.EventTracker

class PelneLinRevenueViewModel(
    private val resourceProvider: ResourceProvider,
    private val getPosReceiptUseCase: GetPosReceiptUseCase,
    private val voidPosPaymentUseCase: VoidPosPaymentUseCase,
    private val getPosRevenueUseCase: GetPosRevenueUseCase,
    private val localStorage: LocalStorage,
    private val analytics: EventTracker
) : BaseViewModel() {

    /**
     * Null means nothing has loaded yet; after a successful load it holds a list, possibly empty,
     * which makes the first-load guard in loadRevenue return.
     */
    private val _revenueItems = LiveDataExtensions.mutableLiveDataOf<List<RevenueItemUIModel>?>(null)
    /**
     * Exposes the same MutableLiveData object, not a read-only view.
     */
    val revenueItemsView = _revenueItems

    private val _errorEvents = LiveDataExtensions.mutableLiveDataOf<Event<String>?>(null)
    val errorEventsView = _errorEvents

    val eventHandler = RevenueItemActionHandler(this)

    /**
     * Its initializer runs only when the lazy value is first read.
     */
    private val _lazyValue = lazy(RevenueLazyInitializer)

    /**
     * isLoading is true from the start of a request until its result arrives; hasMoreRevenue
     * becomes false once a load returns an empty batch.
     */
    private var isLoading: Boolean = false
    private var hasMoreRevenue: Boolean = true

    init {
        // Logged once per view model instance, at construction, with no parameters.
        analytics.logEvent(
            name = "POSPaymentViewed",
            params = mapOf()
        )
    }

    fun loadRevenue(firstLoad: Boolean) {
        // With firstLoad true, an already-loaded list (even an empty one) is kept and no request
        // is made; with firstLoad false another batch is always requested.
        if (firstLoad && _revenueItems.value != null) return
        isLoading = true
        loadingIndicator().show()
        viewModelScope.launch {
            val result = getPosRevenueUseCase.invoke(10)
            // The indicator and the flag are reset before the result is handled, for success and
            // failure alike.
            loadingIndicator().hide()
            isLoading = false
            result.handle(
                { revenue ->
                    val revenues = revenue.items
                    // Builds a new list of the old items followed by the new batch: 10 held plus 4
                    // received gives 14, in that order, and a new list instance is assigned each
                    // time.
                    val newList = arrayListOf<RevenueItemUIModel>().apply {
                        _revenueItems.value?.let { addAll(it) }
                        addAll(revenues)
                    }
                    _revenueItems.value = newList
                    // An empty batch marks the end: 10 items and then 0 sets this to false, while
                    // any non-empty batch keeps it true.
                    hasMoreRevenue = revenue.items.isNotEmpty()
                },
                { networkError ->
                    if (firstLoad) {
                        // Failures on later loads are dropped silently; only a failing first load
                        // reaches handleError, and the list keeps its previous value.
                        handleError(networkError, resourceProvider, ErrorHandlingMode.DEFAULT)
                    }
                }
            )
        }
    }

    /**
     * amount is used only on the void path; SHOW_SLIP needs only the slip id.
     */
    fun handleAction(action: PosPaymentAction?, posSlipId: String, amount: Long) {
        when (action) {
            PosPaymentAction.SHOW_SLIP -> {
                CoroutineHelper.launchApiCall(
                    this,
                    ShowSlipAction(this, posSlipId, null),
                    ShowSlipSuccessHandler(this, null),
                    ShowSlipErrorHandler(this, null)
                )
            }

            // A null action does nothing.
            null -> {
            }

            else -> {
                // Every non-null action other than SHOW_SLIP ends here and voids the payment for
                // this amount and slip id.
                val posPaymentParameter = VoidPosPaymentParameter(amount, posSlipId)
                CoroutineHelper.launchApiCall(
                    this,
                    VoidPaymentAction(this, posPaymentParameter, null),
                    VoidPaymentSuccessHandler(this, null),
                    VoidPaymentErrorHandler(this, null)
                )
            }
        }
    }

    /**
     * Returns the injected tracker.
     */
    override fun getAnalytics(): EventTracker {
        return analytics
    }
}
