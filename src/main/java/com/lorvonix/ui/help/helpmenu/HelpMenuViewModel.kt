package com.lorvonix.ui.help.helpmenu

import androidx.databinding.ObservableBoolean
import candidate.onboarding.CandidateFormState as AppOptions
import app.manager.SessionManager2
import app.viewmodel2.BaseViewModel2
import app.feedback2.ResourceProvider as ResourceProviderImpl
import com.lorvonix.ui.help.helpmenu.HelpMenuBuilder
import app.theme.ThemeOperator
import app.resources.ResourceProvider

class HelpMenuViewModel(
    resourceProvider: ResourceProviderImpl,
    private val sessionManager: SessionManager2,
    private val themeOperator: ThemeOperator,
    val options: AppOptions
) : BaseViewModel2() {

    val router: ResourceProvider = resourceProvider

    /**
     * The builder gets this view model mid-construction, so it must not read isLoading in its own
     * constructor.
     */
    val menuBuilder = HelpMenuBuilder(this)

    val isLoading = ObservableBoolean(false)

    /** Shows the about row (the binding's menu flag); nothing in the help menu turns it off. */
    @JvmField val enabled = ObservableBoolean(true)

    /** Opens [url] in the app's web page screen under [title]. */
    fun openWebPage(title: String, url: String, screenName: String?) {
        openWebView(title, url, screenName)
    }
}
