/*
 * Unwraps a response, which must be a Success or the cast throws, for UI-model conversion.
 */
package com.dranebex.ui.ui.chat

import com.dranebex.core.models.KusResult

internal suspend fun KusChatViewModel.convertChatResponseAction(
    result: KusResult<List<Any>>
) {
    val chatResponse = (result as KusResult.Success).data
    convertChatResponseToUIModel(chatResponse)
}
