/*
 * Loads one knowledge-base category by id and exposes it as LiveData for the subcategory screen.
 * The single networkResult holds Loading, Success or Error. The mediator copies only Success into
 * SubCategoryUiData, while noResult, networkError and tryReconnect are derived from networkResult
 * together with network state. Construction triggers the first fetch, and fetchCategoryById can be
 * called again to retry. Branding visibility comes separately from chat settings.
 */
package com.dranebex.ui.ui.kb.subcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine

import java.util.Locale

import kotlinx.coroutines.launch

internal class KusKbSubCategoryViewModel(
    private val categoryId: String,
    private val kbProvider: KusKbProvider,
    private val chatProvider: KusChatProvider,
    networkMonitor: KusNetworkMonitor,
) : ViewModel() {

    private val networkResult = MutableLiveData<KusResult<KusKbCategory>>()

    private val _subCategoriesUiData = MediatorLiveData<SubCategoryUiData>()
    val subCategoriesUiData: LiveData<SubCategoryUiData> = _subCategoriesUiData

    val networkConnected = networkMonitor.observeNetworkState().map { it }

    /**
     * True only for a Success whose category has neither subcategories nor articles; Loading and
     * Error map to false.
     */
    val noResult = networkResult.map {
        if (it is KusResult.Success) {
            it.data.subcategories.isNullOrEmpty() && it.data.articles.isNullOrEmpty()
        } else {
            false
        }
    }

    /**
     * A failure counts as a network error only while connected, so an Error received offline
     * yields false.
     */
    val networkError: LiveData<Boolean> = networkResult.combine(networkConnected) { result, connected ->
        connected && result is KusResult.Error
    }

    private val shouldReconnect = networkConnected.map {
        networkMonitor.shouldReconnect(it)
    }

    val tryReconnect = shouldReconnect.combine(networkError) { reconnect, error -> KusEvent(reconnect && error) }

    val dranebexBranding = liveData {
        val chatSettingResult = chatProvider.getChatSettings()
        val chatSetting = chatSettingResult.getDataOrNull()
        // Branding shows by default when the settings call fails or the flag is null.
        emit(chatSetting?.showBrandingIdentifier ?: true)
    }

    init {
        // Loading and Error leave the previous UI data untouched, so a failed retry keeps earlier
        // content on screen.
        _subCategoriesUiData.addSource(networkResult) {
            when (it) {
                is KusResult.Success -> _subCategoriesUiData.value = SubCategoryUiData(
                    title = it.data.title,
                    categoryDescription = it.data.description,
                    subCategories = it.data.subcategories,
                    articles = it.data.articles
                )

                else -> Unit // Nothing to do
            }
        }

        fetchCategoryById()
    }

    fun fetchCategoryById() {
        // Set synchronously so observers see Loading at once; the coroutine later posts Success or
        // Error.
        networkResult.value = KusResult.Loading
        viewModelScope.launch {
            networkResult.postValue(kbProvider.fetchCategoryById(categoryId, Locale.getDefault()))
        }
    }
}
