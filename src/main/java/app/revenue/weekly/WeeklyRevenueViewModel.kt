/*
 * Loads weekly revenue bars page by page and exposes them to a bar chart. Each request sends
 * startDay and endDay and appends the returned bars to those already held. It raises the maximum
 * revenue when the new page is higher. It then sets startDay from the smallest bar id, so the next
 * call continues from there. The first bar received becomes the selection unless one is already
 * set, and a tapped bar replaces it. onStart and onStop report the screen to AppConnect.
 */
package app.revenue.weekly

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.execute
import app.extensions.formatPriceCompact
import app.extensions.toObservableString
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.parammodel.WeeklyRevenuesParamModel
import com.lorvonix.domain.model.uimodel.BarChartUIModel
import com.lorvonix.domain.usecase.getweeklyrevenues.GetWeeklyRevenuesUseCase

class WeeklyRevenueViewModel(
    private val resourceProvider: ResourceProvider,
    private val weeklyRevenuesUseCase: GetWeeklyRevenuesUseCase,
    private val appConnect: AppConnect,
) : BaseViewModel2() {
    /**
     * Starts at 0 and only ever rises, so it holds the highest maximum seen across all loaded
     * pages.
     */
    private val maxRevenueInternal: MutableLiveData<Int?> = MutableLiveData(0)
    private val barChartListInternal: MutableLiveData<List<BarChartUIModel>?> = MutableLiveData(null)
    /**
     * These are the request parameters. They are null on the first call and rewritten from each
     * response.
     */
    var startDay: Int? = null
    var endDay: Int? = null
    var selectedBar: BarChartUIModel? = null
    var selectedIndex: Int = 0
    val maxRevenueState: LiveData<Int?>
        get() = maxRevenueInternal
    val barChartListState: LiveData<List<BarChartUIModel>?>
        get() = barChartListInternal
    /**
     * The label starts as 0 in compact price format until a bar is selected.
     */
    val selectedLabel: ObservableField<String> = 0.formatPriceCompact().toObservableString()

    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                WeeklyRevenueViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.revenue_weekly)
            )
        )
    }

    /**
     * With isArgumentChanged true, a request is made only when no bars are loaded yet. With false,
     * it always loads the next page.
     */
    fun getWeeklyRevenue(isArgumentChanged: Boolean) {
        if (isArgumentChanged && barChartListState.value.isNullOrEmpty().not()) return
        val params = WeeklyRevenuesParamModel(startDay, endDay)
        execute(
            { weeklyRevenuesUseCase.executeApi(params) },
            { (weeklyRevenue, barCharts) ->
                endDay = weeklyRevenue.year
                val radioList = mutableListOf<BarChartUIModel>()
                // For example, bars with ids 10 to 16 set startDay to 10 for the next request.
                val listOld = barCharts.minByOrNull { it.id }
                // Without any bars the next request starts from week 52
                startDay = if (listOld != null) listOld.id.toInt() else 52
                // unboxIntOrZero treats a null current maximum as 0.
                if (weeklyRevenue.maxTotalAmount > maxRevenueState.value.unboxIntOrZero()) {
                    maxRevenueInternal.value = weeklyRevenue.maxTotalAmount
                }
                // The old bars come first and the new page follows. A new list is assigned, so
                // observers are notified with the combined list.
                barChartListState.value?.let { list -> radioList.addAll(list) }
                radioList.addAll(barCharts)
                barChartListInternal.value = radioList
                if (barCharts.isNotEmpty()) {
                    // Only the first bar of a page can become the selection, and only when none is
                    // selected. Later loop passes change nothing.
                    barCharts.forEachIndexed { _, radio ->
                        if (selectedBar == null) {
                            selectedBar = radio
                            selectedLabel.set(radio.drawAmountText)
                        }
                    }
                }
            },
            {
                // On failure the error is posted, and the bars, maximum, startDay and endDay are
                // left unchanged.
                postErrorMessage(it, resourceProvider)
            })
    }

    /** A tapped bar becomes the selection, and its paid amount the label. */
    fun requestData(model: BarChartUIModel) {
        selectedBar = model
        selectedLabel.set(model.drawAmountText)
    }

    override fun onStop(owner: LifecycleOwner) {
        // Ends the screen tracking with the same name and title that onStart reported.
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                WeeklyRevenueViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.revenue_weekly)
            )
        )
    }
}
