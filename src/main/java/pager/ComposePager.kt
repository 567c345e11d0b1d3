/*
 * Loads pages one at a time from a paging source, publishing each page's items through a channel
 * and progress through a state flow. reset must run first: it loads page 1 and sets hasMore, and
 * until then loadNextPage does nothing.
 */
package pager

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.lorvonix.domain.model.parammodel.TieredCampaignsParams
import com.lorvonix.domain.usecase.gettieredcampaigns.TieredCampaignsPagingSource

// Pagination
class ComposePager<Input : PageSource.Key, Value : Any>(source: TieredCampaignsPagingSource) {

    @Suppress("UNCHECKED_CAST")
    private val source = source as PageSource<Input, Value>
    private val initialPage = 1
    var currentPage = initialPage
    var hasMore: Boolean = false
    private val loadMutex = Mutex()
    val state: MutableStateFlow<PageSource.LoadState> = MutableStateFlow(PageSource.LoadState.Idle)
    private val pushMutex = Mutex()
    val pageChannel = Channel<List<Value>>()

    suspend fun loadNextPage(key: TieredCampaignsParams) {
        // Only continue once the previous page has finished loading
        if (hasMore) {
            // Requiring Done blocks a second request while one is loading, and after an Error,
            // until reset runs.
            if (state.value == PageSource.LoadState.Done) {
                // After reset loads page 1, the first call here requests page 2.
                currentPage++
                update { it.state.value = PageSource.LoadState.Loading }
                loadPage(key as Input)
            }
        }
    }

    private suspend fun loadPage(key: Input) {
        when (val result = source.load(currentPage, key)) {
            is PageSource.LoadResult.Page<Value> -> {
                // The channel has no buffer, so this suspends until a collector receives the
                // items, and state turns Done only afterwards.
                pushData(result.data)
                hasMore = result.hasNext
                update { it.state.value = PageSource.LoadState.Done }
            }

            is PageSource.LoadResult.Error<Value> -> {
                // currentPage keeps its increment and hasMore keeps its old value.
                update { it.state.value = PageSource.LoadState.Error(result.throwable) }
            }
        }
    }

    private suspend fun pushData(data: List<Value>) = pushMutex.withLock { pageChannel.send(data) }

    private suspend fun pushState(block: () -> Unit) = loadMutex.withLock { block() }

    suspend fun reset(key: TieredCampaignsParams) {
        currentPage = initialPage
        update { it.state.value = PageSource.LoadState.Loading }
        loadPage(key as Input)
    }

    private suspend fun update(block: (ComposePager<Input, Value>) -> Unit) = pushState { block(this) }
}
