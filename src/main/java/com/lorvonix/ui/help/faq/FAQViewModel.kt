/*
 * Loads the FAQ list through a use case and publishes it as the items of the base list view model.
 */
package com.lorvonix.ui.help.faq

import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.help.getfaq.GetFAQsUseCase
import ls.BaseListViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.execute as launchWithLoading
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class FAQViewModel(
    resourceProvider: ResourceProviderImpl,
    private val faqsUseCase: GetFAQsUseCase
) : BaseListViewModel<List<StaticTextUIModel>?>() {

    val router: ResourceProvider = resourceProvider

    override fun load() {
        // The use case takes Unit as its input. The second block stores the result in faqs, which
        // itemsLiveData returns, so a null result is stored as it is.
        launchWithLoading({ faqsUseCase(Unit) }, {
            faqs.value = it
        })
    }

    private val faqs = mutableLiveDataOf<List<StaticTextUIModel>?>(null)
    override fun itemsLiveData() = faqs
}
