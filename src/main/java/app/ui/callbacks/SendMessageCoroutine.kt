/*
 * Sends a typed text message. On success it adds the returned message, posts a scroll to position
 * 0 and a bottom event. On failure it logs an analytics event for inappropriate-word errors and
 * then posts the error.
 */
package app.ui.callbacks

import chat.ChatViewModel
import app.extensions.postSuccess
import result.ApiResult
import result.isSuccess
import com.lorvonix.data.grpc.InappropriateWordException
import com.lorvonix.domain.model.ChatMessageDTO
import com.lorvonix.domain.model.parammodel.SendTextMessageParameter

suspend fun ChatViewModel.SendMessageCoroutine(text: String) {
    val sendMessageResult = sendTextMessageUseCase.execute(SendTextMessageParameter(message = text))

    // Both casts below assume that isSuccess holds only for ApiResult.Success and that any other
    // result is ApiResult.Failure.
    if (sendMessageResult.isSuccess) {
        val newMessage = (sendMessageResult as ApiResult.Success<ChatMessageDTO>).data
        addMessage(newMessage)

        mutableScrollEvent.postSuccess(0)
        mutableBottomEvent.postSuccess(true)
    } else {
        val error = sendMessageResult as ApiResult.Failure
        // Only this exception type is logged; any other failure is just posted as an error.
        if (error.error is InappropriateWordException) {
            analytics.logEvent("ReceivedBlacklistedMessageWarning", emptyMap())
        }
        postErrorMessage(error, resources)
    }
}
