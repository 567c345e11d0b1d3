/*
 * Loads chat settings, then the knowledge-base root category and featured articles for the current
 * default locale, exposing each as a Loading, Success or Error result. Derived streams turn the
 * root category result into its subcategory list, a flag for an empty or failed load, and a flag
 * for unknown-host failures. The network-error flag and the monitor's reconnect check combine into
 * a reconnect event.
 */
package com.dranebex.ui.ui.kb.rootcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import java.net.UnknownHostException
import java.util.Locale

@Suppress("UNCHECKED_CAST")
internal class KusKbRootCategoryViewModel(
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {

    private val _chatSettings = MutableStateFlow<KusResult<KusChatSetting>>(KusResult.Loading)
    val chatSettings = _chatSettings as StateFlow<KusResult<KusChatSetting>>

    private val _rootCategoryResult =
        MutableStateFlow<KusResult<KusKbCategory>>(KusResult.Loading)
    val rootCategoryResult = _rootCategoryResult as StateFlow<KusResult<KusKbCategory>>
    /**
     * Subcategories are null while Loading or after an Error, so observers see null until a
     * success arrives.
     */
    val categories: LiveData<List<KusKbCategory>?> = rootCategoryResult.mapLatest {
        it.dataOrNull?.subcategories
    }.asLiveData()

    private val _featuredArticles =
        MutableLiveData<KusResult<List<KusKbArticle>>>(KusResult.Loading)
    val featuredArticles: LiveData<KusResult<List<KusKbArticle>>>
        get() = _featuredArticles

    val pageResults = categories.combine(_featuredArticles) { categories, featuredArticles ->
        Pair(categories, featuredArticles.dataOrNull)
    }

    val networkConnected = networkMonitor.observeNetworkState().map { it }.asFlow()

    /**
     * Loading gives false, Success with null or empty subcategories gives true, and any Error
     * except UnknownHostException gives true, which keeps offline failures for networkError.
     */
    val noResult = rootCategoryResult.map {
        var noSearchResult = false
        if (it is KusResult.Success) {
            noSearchResult = it.data.subcategories?.isEmpty() ?: true
        }

        val hasErrorInFetchingResult =
            it is KusResult.Error && it.exception !is UnknownHostException

        noSearchResult || hasErrorInFetchingResult
    }

    /**
     * True only while connected, after an UnknownHostException, and when the categories LiveData
     * holds no items.
     */
    val networkError = rootCategoryResult.combine(networkConnected) { result, isConnected ->
        isConnected && result is KusResult.Error && result.exception is UnknownHostException && categories.value.isNullOrEmpty()
    }

    val shouldReconnect = networkConnected.map {
        networkMonitor.shouldReconnect(it)
    }

    val tryReconnect = shouldReconnect.combine(networkError) { shouldReconnect, networkError ->
        KusEvent(shouldReconnect && networkError)
    }

    private val _dranebexBranding = MutableStateFlow<Boolean?>(null)
    val dranebexBranding = _dranebexBranding as StateFlow<Boolean?>

    init {
        viewModelScope.launch {
            _chatSettings.value = chatProvider.getChatSettings()
            // Branding stays visible (true) when settings failed or carry no value for the flag.
            _dranebexBranding.value =
                _chatSettings.value.dataOrNull?.showBrandingIdentifier ?: true

            // Both fetches start only after settings resolve; each launches its own coroutine, so
            // the two requests can complete in either order.
            fetchRootCategory()
            fetchFeaturedArticles()
        }
    }

    /**
     * Resetting to Loading before launching lets a retry from the UI show progress again.
     */
    fun fetchFeaturedArticles() {
        _featuredArticles.value = KusResult.Loading
        viewModelScope.launch {
            _featuredArticles.value = kbProvider.fetchFeaturedArticles(Locale.getDefault())
        }
    }

    fun fetchRootCategory() {
        _rootCategoryResult.value = KusResult.Loading
        viewModelScope.launch {
            _rootCategoryResult.value = kbProvider.fetchRootCategory(Locale.getDefault())
        }
    }
}
