/*
 * Builds the search view model from the knowledge base provider and network monitor. create
 * ignores the requested class, so the unchecked cast holds only for KusKbSearchViewModel.
 */
package com.dranebex.ui.ui.kb.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.utils.KusNetworkMonitor

internal class KusKbSearchViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val networkMonitor: KusNetworkMonitor
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return KusKbSearchViewModel(kbProvider, networkMonitor) as T
    }
}
