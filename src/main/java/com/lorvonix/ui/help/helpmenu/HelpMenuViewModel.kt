package com.lorvonix.ui.help.helpmenu

import androidx.databinding.ObservableBoolean
import candidate.onboarding.CandidateFormState as AppOptions
import app.manager.SessionManager2 as SessionManager
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as NextTripRepository
import us.HelpMenuBuilder
import app.theme.ThemeOperator
import app.resources.ResourceProvider as Router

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
