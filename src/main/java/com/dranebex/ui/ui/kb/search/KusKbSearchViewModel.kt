/*
 * Runs knowledge base article searches and turns each outcome into view state. Every exposed
 * LiveData is derived from searchResult or from the network state. articles holds the found list,
 * and noResult and networkError sort outcomes into their cases. tryReconnect wraps in an event
 * whether a reconnect is wanted while a host lookup failed. search is the only writer of
 * searchResult.
 */
package com.dranebex.ui.ui.kb.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import java.util.Locale

internal class KusKbSearchViewModel(
    private val kbProvider: KusKbProvider,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {
    val articles: LiveData<List<KusKbArticle>?>
    private val searchResult = MutableLiveData<KusResult<List<KusKbArticle>>>()
    val networkConnected: LiveData<Boolean>
    val noResult: LiveData<Boolean>
    val networkError: LiveData<Boolean>
    val tryReconnect: LiveData<KusEvent<Boolean>>
    private val shouldReconnect: LiveData<Boolean>
    private var searchJob: Job? = null

    init {
        articles = searchResult
            .map { it.getDataOrNull() }

        networkConnected = networkMonitor.observeNetworkState()
            .map { it }

        // Host-lookup failures are left out here, so they appear as networkError instead of an
        // empty-results message.
        noResult = searchResult.map {
            (it is KusResult.Success && it.data.isEmpty()) ||
                (it is KusResult.Error && it.exception !is UnknownHostException)
        }

        // This is true only when the device reports a connection, the host still could not be
        // resolved, and no earlier articles are on screen.
        networkError = combine(searchResult, networkConnected) { result, networkConnected ->
            networkConnected && result is KusResult.Error &&
                result.exception is UnknownHostException &&
                articles.value.isNullOrEmpty()
        }

        shouldReconnect = networkConnected
            .map { networkMonitor.shouldReconnect(it) }

        tryReconnect = combine(shouldReconnect, networkError) { shouldReconnect, networkError ->
            KusEvent(shouldReconnect && networkError)
        }
    }

    fun search(term: String) {
        // Loading is set synchronously, so this must run on the main thread. Earlier searches are
        // cancelled, and only the latest search's result is shown.
        searchJob?.cancel()
        searchResult.value = KusResult.Loading
        searchJob = viewModelScope.launch {
            val result =
                kbProvider.searchArticles(
                    term,
                    page = 1,
                    perPage = 101,
                    Locale.getDefault()
                )
            // The write is skipped if this job was cancelled in the meantime, so a slower older
            // search cannot replace a newer search's result.
            if (isActive) searchResult.value = result
        }
    }
}
