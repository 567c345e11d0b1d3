package app.ui.callbacks

import chat.ChatViewModel
import kotlinx.coroutines.flow.collect

suspend fun ChatViewModel.ObserveNetworkCoroutine() {
    networkStatus.getNetworkState().collect { hasNetworkConnection ->
        // Restart the message stream once the connection comes back
        if (streamRestartPending && hasNetworkConnection) {
            // Resumes after the newest shown message, or from null when none are shown.
            val lastMessageId = chatMessages.value?.lastOrNull()?.sortingValue
            createStream(lastMessageId)
        }
    }
}
