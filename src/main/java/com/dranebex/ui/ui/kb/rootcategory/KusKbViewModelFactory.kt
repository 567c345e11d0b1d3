/*
 * Creates the root category view model from the knowledge base provider, chat provider and network
 * monitor given to the factory.
 */
package com.dranebex.ui.ui.kb.rootcategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.utils.KusNetworkMonitor

/**
 * ViewModel factory that passes [KusKbProvider] object to [KusKbRootCategoryViewModel] constructor
 */
internal class KusKbViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and a KusKbRootCategoryViewModel is always returned, so the unchecked
     * cast holds only when that class is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return KusKbRootCategoryViewModel(kbProvider, chatProvider, networkMonitor) as T
    }
}
