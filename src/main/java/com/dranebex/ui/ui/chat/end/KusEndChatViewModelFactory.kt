/*
 * Builds KusEndChatViewModel with the conversation id and chat provider, which the default factory
 * cannot supply. It ignores modelClass and casts unchecked to the requested type.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.providers.KusChatProvider

internal class KusEndChatViewModelFactory(
    private val conversationId: String,
    private val chatProvider: KusChatProvider
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return KusEndChatViewModel(conversationId, chatProvider) as T
    }
}
