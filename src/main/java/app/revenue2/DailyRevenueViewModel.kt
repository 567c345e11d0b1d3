/*
 * Loads daily revenues through a use case and exposes them as bar-chart models, plus a breakdown
 * list made of a payment header followed by detail items. Each load first clears both lists and
 * the selected model. On success it publishes the bars and shows the first bar's breakdown, or a
 * zero-amount header when nothing came back. Start and stop events go to the AppConnect screen
 * tracker under the class name and a string resource label.
 */
package app.revenue2

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.extensions.execute
import app.extensions.formatPriceCompact
import app.extensions.toMutableLiveData
import app.items.EmptyItem
import app.items.ListItem
import app.resources.ResourceProvider
import app.trip.payment.TripPaymentHeader
import app.trip.payment.TripPaymentItem
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.usecase.getdailyrevenues.GetDailyRevenuesUseCase

class DailyRevenueViewModel @ViewModelInject constructor(
    val context: ResourceProvider,
    private val revenueUseCase: GetDailyRevenuesUseCase,
    private val appConnect: AppConnect,
) : BaseViewModel2() {

    private val _revenueItems = null.toMutableLiveData<List<ListItem>>()

    val revenueItems: LiveData<List<ListItem>> = _revenueItems

    private val _barChartItems = null.toMutableLiveData<List<BarChartUIModel>>()

    val barChartItems: LiveData<List<BarChartUIModel>> = _barChartItems

    /**
     * Cleared at the start of each load; only a null value lets a successful load pick the first
     * bar.
     */
    @JvmField var selectedModel: BarChartUIModel? = null

    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                DailyRevenueViewModel::class.java.simpleName,
                context.getString(2132017403)
            )
        )
    }

    /**
     * The header always comes first. A null or empty details list is replaced by a single
     * EmptyItem(0), so the list is never just a header. Setting value directly means callers must
     * be on the main thread.
     */
    fun setRevenueItems(paymentHeader: TripPaymentHeader, details: List<TripPaymentItem>?) {
        val list = arrayListOf<ListItem>(paymentHeader)
        if (details.isNullOrEmpty())
            list.add(EmptyItem(0))
        else
            list.addAll(details)
        _revenueItems.value = list
    }

    fun getDailyRevenue() {
        // These clears use postValue, so observers get them on a later main-thread pass rather
        // than at once.
        _barChartItems.postValue(emptyList())
        _revenueItems.postValue(emptyList())
        selectedModel = null
        execute(
            serviceCall = { revenueUseCase.executeApi(Unit) },
            onSuccess = { list ->
                if (list.isNotEmpty()) {
                    _barChartItems.value = list
                    // Until a bar is picked, the first one's breakdown is shown
                    if (selectedModel == null) {
                        val model = list.first()
                        selectedModel = model
                        setRevenueItems(TripPaymentHeader(
                            totalAmount = model.totalAmountText,
                            drawAmount = model.drawAmountText,
                            isCurrentPayment = model.isCurrent
                        ), details = model.details)
                    }
                }
                if (list.isEmpty())
                    setRevenueItems(TripPaymentHeader(
                        totalAmount = formatPriceCompact(0),
                        drawAmount = formatPriceCompact(0),
                        isCurrentPayment = true
                    ), details = emptyList())
            },
            onError = { postErrorMessage(it, context) },
            showLoading = false,
        )
    }
    /**
     * Mirrors onStart with identical attributes, so each started view is stopped under the same
     * name and label.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                DailyRevenueViewModel::class.java.simpleName,
                context.getString(2132017403)
            )
        )
    }
}
