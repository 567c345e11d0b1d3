package app.ui.callbacks

import chat.ChatViewModel
import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.parammodel.LoadChatHistoryParameter
import result.ApiResult

/**
 * Loads the history page before the message [messageId] (the oldest one shown). The pagination
 * flag stays set until the page has been handled, so scrolling does not request it twice.
 */
class LoadEarlierHistoryCoroutine(
    private val viewModel: ChatViewModel,
    private val messageId: Long,
) : suspend () -> ApiResult<List<ChatMessageDTO>> {

    override suspend fun invoke(): ApiResult<List<ChatMessageDTO>> {
        viewModel.paginationState().flag.set(true)
        val result = viewModel.loadChatHistoryUseCase.execute(LoadChatHistoryParameter(sortingValue = messageId))
        if (result !is ApiResult.Success) viewModel.paginationState().flag.set(false)
        return result
    }
}
