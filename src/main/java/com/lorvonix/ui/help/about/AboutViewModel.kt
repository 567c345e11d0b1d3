/*
 * Holds the about screen's state: a loading flag, a nullable list of office options and an adapter
 * built from this view model. The injected tracker is handed to the base class for analytics.
 */
package com.lorvonix.ui.help.about

import androidx.databinding.ObservableBoolean
import com.lorvonix.domain.model.uimodel.OfficeOptionDTO
import app.analytics.EventTracker
import candidate.onboarding.CandidateFormState as AppOptions
import viewmodel.BaseViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import rs.AboutAdapter
import app.resources.ResourceProvider

class AboutViewModel(
    val options: AppOptions,
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker
) : BaseViewModel() {

    /**
     * The provider is exposed only through its ResourceProvider type, so callers of this property see
     * resource lookups only.
     */
    val resourceProvider: ResourceProvider = resourceProvider

    override fun provideAnalytics() = analytics

    val isLoading = ObservableBoolean(false)

    private val officeOptions = mutableLiveDataOf<List<OfficeOptionDTO>?>(null)
    val officeOptionsLive = officeOptions

    /**
     * Declared last so the adapter receives this view model after the fields above are set up,
     * since Kotlin runs property initializers in declaration order.
     */
    val adapter = AboutAdapter(this)
}
