/*
 * Drives the revenue screen: four fixed tab definitions, a delegated tab item list, a
 * tab-selection event and a flag that turns true when the current monthly summary is not
 * completed. At construction it checks the summary once through the use case, but only when the
 * profile's region code matches. shownTabs is a set, so it holds each tab type at most once.
 */
package com.lorvonix.ui.revenue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.RevenueTabEventHandler
import au.RevenueTabItemsFactory
import com.lorvonix.R
import com.lorvonix.domain.usecase.getcurrentmonthlysummary.GetCurrentMonthlySummaryUseCase
import du.RevenueTab
import app.model.RevenueTabType
import app.manager.SessionManager2
import jf.StateFactory
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.launchUseCase
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class RevenueViewModel(
    resourceProvider: ResourceProviderImpl,
    private val sessionManager: SessionManager2,
    private val monthlySummaryUseCase: GetCurrentMonthlySummaryUseCase
) : BaseViewModel() {

    private val dependencyProvider: ResourceProvider = resourceProvider

    /**
     * Computed through StateFactory.lazy, using a factory that receives this view model.
     */
    val tabItems: List<RevenueTab> by StateFactory.lazy(RevenueTabItemsFactory(this))
    private val tabSelectEventData: MutableLiveData<Event<Int>> = mutableLiveDataOf(null)
    internal val tabSelectEvent: LiveData<Event<Int>> = tabSelectEventData

    private val summaryStatusData: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    internal val summaryStatus: LiveData<Boolean> = summaryStatusData

    internal val shownTabs = hashSetOf<RevenueTabType>()

    internal val tabEventHandler: RevenueTabEventHandler =
        RevenueTabEventHandler(this)

    /**
     * Runs after every property above is initialized, so sessionManager and the LiveData fields
     * are ready.
     */
    init {
        checkCurrentMonthlySummaryStatus()
    }

    fun checkCurrentMonthlySummaryStatus() {
        // The monthly summary is only checked for region code "34"
        val type = sessionManager.profile?.driverRegion?.code
        // A missing profile or region makes the code null, which also returns early.
        if (type != "34") return

        // The loading indicator is off and no error handler is passed; the flag is set to the
        // negation of isCompleted, so an incomplete summary yields true.
        launchUseCase(
            useCase = {
                monthlySummaryUseCase.execute(Unit)
            },
            onSuccess = {
                summaryStatusData.value = !it.isCompleted
            },
            showLoading = false
        )
    }

    companion object {
        internal val revenueTabs = arrayOf(
            RevenueTab(
                type = RevenueTabType.DAILY,
                title = R.string.revenue_tab_daily
            ),
            RevenueTab(
                type = RevenueTabType.WEEKLY,
                title = R.string.revenue_tab_weekly
            ),
            RevenueTab(
                type = RevenueTabType.MONTHLY,
                title = R.string.revenue_tab_monthly
            ),
            RevenueTab(
                type = RevenueTabType.MONTHLY_SUMMARY,
                title = R.string.revenue_tab_monthly_summary
            )
        )
    }
}
