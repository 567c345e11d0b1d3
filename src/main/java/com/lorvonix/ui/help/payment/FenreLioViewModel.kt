/*
 * Loads payment text entries through the injected use case and exposes them as the items of the
 * base list view model. The resource provider is kept only as a private field.
 */
package com.lorvonix.ui.help.payment

import com.lorvonix.domain.model.uimodel.StaticTextUIModel
import com.lorvonix.domain.usecase.help.getpaymentchannels.GetFenreLioUseCase
import ls.BaseListViewModel
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.execute as launchWithLoading
import app.extensions.mutableLiveDataOf
import app.resources.ResourceProvider

class FenreLioViewModel(
    resourceProvider: ResourceProviderImpl,
    private val fenreLioUseCase: GetFenreLioUseCase
) : BaseListViewModel<List<StaticTextUIModel>?>() {

    private val resourceProvider: ResourceProvider = resourceProvider

    override fun load() {
        // The use case is called with Unit, and its result replaces the value of fenreLio, even
        // when that result is null.
        launchWithLoading({ fenreLioUseCase(Unit) }, {
            fenreLio.value = it
        })
    }

    private val fenreLio = mutableLiveDataOf<List<StaticTextUIModel>?>(null)
    override fun itemsLiveData() = fenreLio
}
