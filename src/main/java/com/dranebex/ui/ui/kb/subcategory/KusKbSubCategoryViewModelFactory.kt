/*
 * Builds KusKbSubCategoryViewModel with its constructor arguments, which the no-argument default
 * factory cannot supply. create ignores modelClass and returns that view model through an
 * unchecked cast, so requesting any other class yields a wrongly typed result.
 */
package com.dranebex.ui.ui.kb.subcategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.utils.KusNetworkMonitor

internal class KusKbSubCategoryViewModelFactory(
    private val categoryId: String,
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    private val networkMonitor: KusNetworkMonitor,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusKbSubCategoryViewModel(
            categoryId,
            kbProvider,
            chatProvider,
            networkMonitor
        ) as T
    }
}
