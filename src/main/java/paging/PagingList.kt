package paging

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The items of a paged list, page after page. A snapshot list, so the list on screen recomposes
 * when a page is added or the list is cleared.
 */
class PagingList {
    val items: SnapshotStateList<Any> = mutableStateListOf()
}
