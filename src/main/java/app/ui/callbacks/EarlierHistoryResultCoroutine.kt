package app.ui.callbacks

import chat.ChatViewModel
import com.lorvonix.domain.model.ChatMessageDTO

suspend fun ChatViewModel.EarlierHistoryResultCoroutine(it: List<ChatMessageDTO>) {
    val newList = it.toMutableList()
    val currentList = messages.value.orEmpty().toMutableList()
    // Earlier messages go in front of the ones already shown
    currentList.addAll(0, newList)
    mutableMessages.value = currentList
    // An empty page sets the anchor to null; otherwise the new oldest message becomes it.
    lastMessageId = if (newList.isEmpty()) null else newList.first().sortingValue
}
