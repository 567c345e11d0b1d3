package chat

/**
 * Watches the connection for the chat: a stream restart that waited for the network is done once
 * the device is online again, from the last message received.
 */
class ObserveNetworkCoroutine(private val viewModel: ChatViewModel) {

    suspend operator fun invoke() {
        viewModel.networkStatus.getNetworkState().collect { online ->
            if (online && viewModel.streamRestartPending) {
                viewModel.createStream(viewModel.chatMessages.value?.lastOrNull()?.sortingValue)
            }
        }
    }
}
