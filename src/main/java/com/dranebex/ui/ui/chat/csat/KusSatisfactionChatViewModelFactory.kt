/*
 * Supplies a KusCsatChatViewModel built from one survey and the chat provider, whatever class is
 * requested, which is why the cast in create is unchecked.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.providers.KusChatProvider

/**
 * Builds the [KusCsatChatViewModel] for one survey.
 */
internal class KusSatisfactionChatViewModelFactory(
    private val csat: KusSatisfaction,
    private val chatProvider: KusChatProvider
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return KusCsatChatViewModel(csat, chatProvider) as T
    }
}
