/*
 * Holds the monthly revenue screen's state, written by MonthlyRevenueFragment: the fetched bar
 * list, the chart label text and the selected bar. It also reports screen start and stop to the
 * AppConnect screen tracker.
 */
package app.chart

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.usecase.getmonthlyrevenues.GetMonthlyRevenuesUseCase
import app.extensions.formatPriceCompact as getFormattedPriceStringWithCurrency
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2

class MonthlyRevenueViewModel constructor(
    val stringProvider: ResourceProvider,
    val getMonthlyRevenuesUseCase: GetMonthlyRevenuesUseCase,
    val appConnect: AppConnect
) : BaseViewModel2() {

    val monthlyRevenues = MutableLiveData<List<BarChartUIModel>?>(null)
    /**
     * Same LiveData instance as monthlyRevenues, so values posted there reach observers of
     * revenues.
     */
    val revenues = monthlyRevenues

    /**
     * Shows the formatted price of 0 until a fetch preselects a bar.
     */
    val chartLabel = ObservableField(
        getFormattedPriceStringWithCurrency(
            0
        )
    )
    var selectedModel: BarChartUIModel? = null

    override fun onStart(owner: LifecycleOwner) {
        // Sent on every start, matching the viewStopped sent in onStop on every stop.
        appConnect.getScreenTracker().viewStarted(
            ScreenTrackingAttributes(
                this::class.java.simpleName,
                stringProvider.getString(R.string.revenue_monthly_view_label)
            )
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        // Carries the same class name and view label attributes as viewStarted in onStart.
        appConnect.getScreenTracker().viewStopped(
            ScreenTrackingAttributes(
                this::class.java.simpleName,
                stringProvider.getString(R.string.revenue_monthly_view_label)
            )
        )
    }
}
