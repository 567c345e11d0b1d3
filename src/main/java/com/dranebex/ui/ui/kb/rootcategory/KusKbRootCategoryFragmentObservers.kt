/*
 * Drives the root category screen's views from its view model by collecting six flows and toggling
 * the spinner, the empty-search and no-network views, the offline banner and the watermark. Each
 * collector is started with launchIn, so the function returns once all six are launched rather
 * than waiting on them. Calling it again would add a second set of collectors. Every view is
 * reached through a nullable binding, so updates that arrive while binding is null change nothing.
 */
package com.dranebex.ui.ui.kb.rootcategory

import android.view.View
import androidx.lifecycle.lifecycleScope

import com.dranebex.core.models.KusResult
import com.dranebex.ui.utils.extensions.remove
import com.dranebex.ui.utils.extensions.show

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Binds each view model flow to its views; every flow is collected in the fragment's lifecycle scope
internal suspend fun KusKbRootCategoryFragment.observeState() {
    // Any result that is not Loading, whether success or failure, hides the spinner.
    viewModel.rootCategoryResult.onEach { result ->
        if (result is KusResult.Loading) {
            binding?.loadingSpinner?.visibility = View.VISIBLE
        } else {
            binding?.loadingSpinner?.visibility = View.GONE
        }
    }.launchIn(lifecycleScope)

    viewModel.noResult.onEach { noResult ->
        if (noResult) {
            binding?.emptySearchView?.root?.show()
        } else {
            binding?.emptySearchView?.root?.remove()
        }
    }.launchIn(lifecycleScope)

    viewModel.networkError.onEach { networkError ->
        if (networkError) {
            binding?.noNetworkView?.root?.show()
        } else {
            binding?.noNetworkView?.root?.remove()
        }
    }.launchIn(lifecycleScope)

    // The offline banner is shown only while the network is disconnected
    viewModel.networkConnected.onEach { networkConnected ->
        if (networkConnected) {
            binding?.offlineBanner?.root?.remove()
        } else {
            binding?.offlineBanner?.root?.show()
        }
    }.launchIn(lifecycleScope)

    viewModel.tryReconnect.onEach {
        // A null from contentIfNotHandled skips the event, and only a true value triggers a fetch
        // of the root category.
        it.contentIfNotHandled?.let { fetchOnReconnect ->
            if (fetchOnReconnect)
                viewModel.fetchRootCategory()
        }
    }.launchIn(lifecycleScope)

    viewModel.dranebexBranding.onEach { branding ->
        if (branding == true) {
            binding?.dranebexWatermark?.show()
        } else {
            binding?.dranebexWatermark?.remove()
        }
    }.launchIn(lifecycleScope)
}
