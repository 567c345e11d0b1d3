package com.lorvonix.ui.help.helpmenu

import androidx.databinding.ObservableBoolean
import aq.AppOptions
import gq.SessionManager
import kv.BaseViewModel
import pq.NextTripRepository
import us.HelpMenuBuilder
import wq.ThemeOperator
import zo.Router

class HelpMenuViewModel(
    router: NextTripRepository,
    private val sessionManager: SessionManager,
    private val themeOperator: ThemeOperator,
    val options: AppOptions
) : BaseViewModel() {

    private val router: Router = router

    /**
     * The builder gets this view model mid-construction, so it must not read isLoading in its own
     * constructor.
     */
    val menuBuilder = HelpMenuBuilder(this)

    val isLoading = ObservableBoolean(false)
}
