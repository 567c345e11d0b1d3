/*
 * Backs the legal information screen. At construction it copies the legal document titles from the
 * options into observable text fields once. It also opens a chosen legal document as a web page,
 * using the link that matches the current theme.
 */
package com.lorvonix.ui.help.legal

import androidx.databinding.ObservableField
import com.lorvonix.domain.model.uimodel.LegalDTO
import com.lorvonix.domain.usecase.logout.LogoutUseCase
import candidate.onboarding.CandidateFormState as AppOptions
import app.manager.SessionManager2
import app.analytics.EventTracker
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import vs.LegalDocOpener
import app.theme.ThemeOperator
import app.resources.ResourceProvider

class LegalInfoViewModel(
    options: AppOptions,
    resourceProvider: ResourceProviderImpl,
    private val themeOperator: ThemeOperator,
    private val analytics: EventTracker,
    private val logoutUseCase: LogoutUseCase,
    private val sessionManager: SessionManager2
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    override fun provideAnalytics() = analytics

    val legals = options.legals
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val description = ObservableField<String>()
    val footer = ObservableField<String>()
    val buttonText = ObservableField<String>()
    val legalDocOpener = LegalDocOpener(this)

    /**
     * Nothing in this class posts to openEvent, so it stays null unless it is set from outside.
     */
    private val openEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val openEventLive = openEvent

    /**
     * When the options carry no legals, the five text fields are never set and stay null.
     */
    init {
        legals?.let {
            title.set(it.titleDocument.title)
            subtitle.set(it.subtitleDocument.title)
            description.set(it.descriptionDocument.title)
            footer.set(it.footerDocument.title)
            buttonText.set(it.buttonDocument.title)
        }
    }

    fun openLegalDocument(legal: LegalDTO?, whichPage: String?) {
        // A null document is ignored, and no page opens.
        legal ?: return
        val title = legal.title
        // The document link depends on the current theme
        val url = if (themeOperator.darkTheme)
            legal.darkUrl
        else
            legal.lightUrl
        openWebPage(title, url, whichPage)
    }
}
