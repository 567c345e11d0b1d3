package app.ui.callbacks

import chat.ChatViewModel
import com.lorvonix.domain.model.parammodel.LoadChatHistoryParameter

/**
 * Unlike the initial load, an anchor is passed so earlier history is requested.
 */
suspend fun ChatViewModel.LoadEarlierHistoryCoroutine(anchorId: Long) =
    loadChatHistoryUseCase.execute(LoadChatHistoryParameter(anchor = anchorId))
