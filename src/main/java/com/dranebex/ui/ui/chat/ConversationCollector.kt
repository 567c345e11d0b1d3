package com.dranebex.ui.ui.chat

import androidx.lifecycle.LiveDataScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation

/**
 * Block to collect current conversation by observing results from repositories.
 */
internal suspend fun KusChatViewModel.collectCurrentConversation(
    scope: LiveDataScope<KusResult<KusConversation?>>
) {
    // Suspends until the repository's LiveData is attached; its values then pass straight through.
    scope.emitSource(
        chatMessageRepository.getCurrentConversationLiveData()
    )
}
