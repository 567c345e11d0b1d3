package app.ui.callbacks

import chat.ChatViewModel
import com.lorvonix.domain.model.ChatMessageDTO

/**
 * Puts an earlier history page in front of the shown messages. Its oldest message becomes the
 * anchor of the next page; an empty page leaves the anchor unset, so no further page is asked for.
 */
class EarlierHistoryResultCoroutine(
    private val viewModel: ChatViewModel,
) : suspend (List<ChatMessageDTO>) -> Unit {

    override suspend fun invoke(page: List<ChatMessageDTO>) {
        val shown = viewModel.mutableMessages.value.orEmpty()
        viewModel.mutableMessages.value = (page + shown).toMutableList()
        viewModel.lastMessageId = page.firstOrNull()?.sortingValue
        // A non-zero position scrolls up to uncover the loaded page.
        if (page.isNotEmpty()) viewModel.mutableScrollEvent.value = events.Event(page.size)
        viewModel.paginationState().flag.set(false)
    }
}
