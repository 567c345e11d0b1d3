/*
 * Defines the contract for a paging source: load fetches a numbered page for a key and returns its
 * items with a hasNext flag, or an error.
 */
package pager

abstract class PageSource<Input : PageSource.Key, Value : Any> {
    abstract class Key

    sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        object Done : LoadState()
        data class Error(val throwable: Throwable) : LoadState()
    }

    sealed class LoadResult<Value : Any> {
        data class Page<Value : Any>(val data: List<Value>, val hasNext: Boolean) : LoadResult<Value>()
        data class Error<Value : Any>(val throwable: Throwable) : LoadResult<Value>()
    }

    abstract suspend fun load(page: Int, params: Input): LoadResult<Value>
}
