/*
 * Holds the revenue tab state: the fixed tab order, the set of tabs the fragment allows, the
 * selected position as an Event, and whether the monthly summary badge should show, which is
 * refreshed from GetCurrentMonthlySummaryUseCase.
 */
package app.screen

import androidx.lifecycle.LiveData
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.manager.SessionManager2
import app.model.IndexedItem
import app.model.RevenueTabType
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.usecase.getcurrentmonthlysummary.GetCurrentMonthlySummaryUseCase
import events.Event

class RevenueViewModel(
    val repository: ResourceProvider,
    private val sessionManager: SessionManager2,
    private val getCurrentMonthlySummaryUseCase: GetCurrentMonthlySummaryUseCase
) : BaseViewModel2() {

    companion object {
        private val TABS = arrayOf(
            IndexedItem(RevenueTabType.DAILY, R.string.daily),
            IndexedItem(RevenueTabType.WEEKLY, R.string.weekly),
            IndexedItem(RevenueTabType.MONTHLY, R.string.monthly),
            IndexedItem(RevenueTabType.MONTHLY_SUMMARY, R.string.monthly_summary)
        )
    }

    /**
     * Filtered once, on first read, in TABS order, so any tab missing from availableTabs at that
     * moment stays dropped.
     */
    val tabs by lazy { TABS.filter { it.item in availableTabs } }

    /**
     * Starts as null so the fragment can tell that no selection has been made yet, and selectedTab
     * exposes this same object read-only.
     */
    val selectRevenueTabEvent = null.toMutableLiveData<Event<Int>>()
    val selectedTab: LiveData<Event<Int>> = selectRevenueTabEvent

    private val monthlySummaryVisibleEvent = false.toMutableLiveData()
    val monthlySummaryVisible: LiveData<Boolean> = monthlySummaryVisibleEvent

    val availableTabs = hashSetOf<RevenueTabType>()
    val tabListener = TabSelectedListener(this)

    init {
        checkCurrentMonthlySummaryStatus()
    }

    fun checkCurrentMonthlySummaryStatus() {
        // The monthly summary status is only fetched for region "34"
        if (sessionManager.profile?.region?.code != "34") {
            return
        }
        // Asks execute for no loading indicator; on success the badge is shown exactly when the
        // current month's summary has isSeen false.
        execute(
            serviceCall = { getCurrentMonthlySummaryUseCase.executeApi(Unit) },
            onSuccess = { currentMonth ->
                monthlySummaryVisibleEvent.setValue(!currentMonth.isSeen)
            },
            showLoading = false
        )
    }
}
