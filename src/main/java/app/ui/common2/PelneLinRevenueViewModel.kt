/*
 * Holds the revenue list state, loads it page by page and runs receipt actions for the fragment.
 * loadRevenue sets isLoading, calls the revenue use case and passes the result to handleResult
 * with DelegatingCoroutineExceptionHandler and ResultHandler. onRevenueLoaded appends each page
 * and clears canLoadMore on an empty one, and the scroll listener reads both flags.
 * onReceiptAction either fetches a slip url into barcodeUrlView or starts a void payment.
 * openVoidPayment stores the data a later screen reads before it opens a deep link. Screen-view
 * tracking starts in init and is stopped and restarted by the lifecycle callbacks.
 */
package app.ui.common2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.EventTracker
import app.extensions.execute
import app.extensions.postSuccess
import app.items.ListItem
import app.picker.BottomSheetLiveData
import app.preferences.LocalStorage
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.receipt.ReceiptAction
import app.resources.ResourceProvider
import result.ApiResult
import result.handleResult
import app.ui.pelnelin.DelegatingCoroutineExceptionHandler
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.parammodel.VoidPosPaymentParameter
import com.lorvonix.domain.model.uimodel.PosRevenueUIModel
import com.lorvonix.domain.usecase.getposreceipt.GetPosReceiptUseCase
import com.lorvonix.domain.usecase.getposrevenue.GetPosRevenueUseCase
import com.lorvonix.domain.usecase.voidpospayment.VoidPosPaymentUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import events.Event
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PelneLinRevenueViewModel @Inject constructor(
    resourceProvider: ResourceProviderImpl,
    private val getPosReceiptUseCase: GetPosReceiptUseCase,
    internal val voidPosPaymentUseCase: VoidPosPaymentUseCase,
    private val getPosRevenueUseCase: GetPosRevenueUseCase,
    private val localStorage: LocalStorage,
    private val analytics: EventTracker,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    val resources: ResourceProvider = resourceProvider

    init {
        analytics.logEvent("POSPaymentViewed", emptyMap())
        appConnect.screenTracker
            .viewStarted(
                ScreenTrackingAttributes(
                    PelneLinRevenueViewModel::class.java.simpleName,
                    resourceProvider.getString(R.string.menu_item_revenues)
                )
            )
    }

    /**
     * Null until the first page arrives; loadRevenue uses null to tell whether an initial refresh
     * is still needed.
     */
    private val revenueItemsMutable = MutableLiveData<List<ListItem>>(null)
    val revenueItemsView: LiveData<List<ListItem>> = revenueItemsMutable
    private val barcodeUrlEventMutable = MutableLiveData<Event<String>>(null)
    val barcodeUrlView: LiveData<Event<String>> = barcodeUrlEventMutable

    val itemLabelResolver = ItemLabelResolver(this)
    /**
     * Created on first access of value; the fragment clears it before each receipt-action sheet.
     */
    val lazyResult = lazy {
        BottomSheetLiveData()
    }

    /**
     * canLoadMore and isLoading are read by PaginationScrollListener: paging stops after an empty
     * page, and isLoading blocks overlapping requests.
     */
    var canLoadMore = true
    var isLoading = false

    /**
     * Example: the fragment's first call with true loads. After the view is recreated, the same
     * call returns early because the list is non-null, while scroll calls with false always send a
     * request.
     */
    fun loadRevenue(refresh: Boolean) {
        // A refresh is skipped once the list has been loaded
        if (refresh && revenueItemsMutable.value != null) return
        // Set before launching, so a scroll event that arrives during the request cannot start a
        // second one.
        isLoading = true

        showLoading()
        viewModelScope.launch {
            val result = getPosRevenueUseCase.executeApi(10)
            // The loading UI and isLoading are reset before the result is inspected, so failures
            // clear them too.
            showContent()
            isLoading = false

            result.handleResult(
                DelegatingCoroutineExceptionHandler(
                    target = this@PelneLinRevenueViewModel,
                    kind = 1
                ),
                ResultHandler(
                    refresh,
                    this@PelneLinRevenueViewModel
                ) as (ApiResult.Failure) -> Unit,
            )
        }
    }

    fun onReceiptAction(
        action: ReceiptAction?,
        receiptNumber: String,
        uniqueNumber: String,
        posVersion: Long
    ) {

        // A null action does nothing.
        action?.let { type ->

            when (type) {
                // The slip url is posted as an event, which the fragment opens as a barcode sheet;
                // errors fall back to DefaultErrorMessage.
                ReceiptAction.SHOW_SLIP -> {

                    execute(
                        serviceCall = {
                            getPosReceiptUseCase.executeApi(receiptNumber)
                        }

                        ,
                        onSuccess = { url ->
                            barcodeUrlEventMutable.postSuccess(
                                url as String
                            )
                        },
                        onError = { error ->
                            showError(
                                error,
                                resources,
                                DefaultErrorMessage()
                            )
                        }
                    )
                }

                else -> {
                    // Any non-slip action voids the payment identified by posVersion and
                    // receiptNumber; the success object also receives uniqueNumber.
                    val param = VoidPosPaymentParameter(
                        posVersion,
                        receiptNumber
                    )

                    execute(
                        VoidPosPaymentCoroutine(
                            this@PelneLinRevenueViewModel,
                            param,
                            null
                        ),
                        onSuccess = VoidPosPaymentSuccess(
                            this@PelneLinRevenueViewModel,
                            uniqueNumber,
                            null
                        ),
                        onError = VoidPosPaymentError(
                            this@PelneLinRevenueViewModel,
                            null
                        )
                    )
                }
            }
        }
    }

    /** Appends a loaded page; an empty page ends the paging. */
    internal fun onRevenueLoaded(model: PosRevenueUIModel) {
        // Example: 20 items held and a page of 10 give 30, and paging stays on. An empty page
        // leaves the list unchanged and sets canLoadMore to false. A null list counts as empty.
        canLoadMore = model.earnings.isNotEmpty()
        revenueItemsMutable.postValue(revenueItemsMutable.value.orEmpty() + model.earnings)
    }

    /**
     * Opens the soft-POS app to refund a voided payment: the amount, the session token and the
     * VOID source are saved first, as the result screen reads them back.
     */
    internal fun openVoidPayment(sessionToken: String, amount: String) {
        localStorage.saveAmount(amount)
        localStorage.saveSessionToken(sessionToken)
        localStorage.savePaymentSourceType(PaymentSourceType.VOID)
        // The session token is also passed in the deep link's query.
        openDeeplink("https://provisionpay.page.link/payment?paymentSessionToken=$sessionToken")
    }

    override fun getTracker() = analytics

    /**
     * Set by onStop, so onStart restarts tracking only after a stop; the first onStart after
     * construction does not repeat the start reported in init.
     */
    private var screenViewStopped = false

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (screenViewStopped) {
            screenViewStopped = false
            appConnect.screenTracker.viewStarted(
                ScreenTrackingAttributes(
                    PelneLinRevenueViewModel::class.java.simpleName,
                    resources.getString(R.string.menu_item_revenues)
                )
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        screenViewStopped = true
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                PelneLinRevenueViewModel::class.java.simpleName,
                resources.getString(R.string.menu_item_revenues)
            )
        )
    }
}
