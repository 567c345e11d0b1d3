/*
 * Loads earlier chat history when the user scrolls up while the first message is visible. On each
 * scroll it checks the pagination flag in ChatViewModel. If the flag is clear, it starts
 * LoadEarlierHistoryCoroutine from lastMessageId and hands the result to
 * EarlierHistoryResultCoroutine.
 */
package app.ui.callbacks

import chat.ChatViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.execute

class ChatScrollListener(
    val fragment: ChatFragment,
    val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel: ChatViewModel = fragment.viewModel
        // The list given at construction is checked, not the callback's argument
        val listView = this.recyclerView

        val layoutManager = listView.getLayoutManager()
        // The list must use a LinearLayoutManager, or this cast fails.
        val isAtStart = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0

        // A negative dy means a scroll toward the top. While the pagination flag is set, no
        // further request starts.
        if (!viewModel.paginationState().flag.get() && dy < 0 && isAtStart) {
            val lastMessageId: Long? = viewModel.lastMessageId
            if (lastMessageId != null) {
                val messageId: Long = lastMessageId
                viewModel.execute(
                    LoadEarlierHistoryCoroutine(viewModel, messageId),
                    EarlierHistoryResultCoroutine(viewModel)
                )
            }
        }
    }
}
