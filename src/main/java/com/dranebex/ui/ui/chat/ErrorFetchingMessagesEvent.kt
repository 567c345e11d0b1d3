/*
 * Maps a chat-messages result to a one-off error event: nothing when reporting is off or the
 * result is not an Error, AUTH_ERROR for authorization failures, OTHER_ERROR otherwise.
 */
package com.dranebex.ui.ui.chat

import com.dranebex.core.exception.KusAuthorizationException
import com.dranebex.core.models.KusResult
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIChatMessageError

/**
 * Being a Function2 object, it is called as ErrorFetchingMessagesEvent(result, flag).
 */
internal object ErrorFetchingMessagesEvent : Function2<KusResult<List<Any>>, Boolean, KusEvent<KusUIChatMessageError>> {

    override fun invoke(
        chatMessagesResult: KusResult<List<Any>>,
        shouldTriggerExceptionEvent: Boolean
    ): KusEvent<KusUIChatMessageError> {
        return if (shouldTriggerExceptionEvent) {
            val error =
                if (chatMessagesResult is KusResult.Error) {
                    KusLog.kusLogDebug("chatMessageResult exception: ${chatMessagesResult.exception.message}")

                    // The message check runs first, so even an authorization exception whose
                    // message mentions UnknownHostException yields null; a null message skips it.
                    when {
                        // no error is reported when the host cannot be resolved
                        chatMessagesResult.exception.message?.contains(
                            "UnknownHostException"
                        ) == true ->
                            null

                        chatMessagesResult.exception is KusAuthorizationException -> KusUIChatMessageError.AUTH_ERROR
                        else -> KusUIChatMessageError.OTHER_ERROR
                    }
                } else {
                    null
                }

            // The event is created even when error is null.
            KusEvent(error)
        } else {
            KusEvent(null)
        }
    }
}
