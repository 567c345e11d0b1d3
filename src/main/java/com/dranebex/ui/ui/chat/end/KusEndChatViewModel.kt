/*
 * Ends one conversation through the chat provider and reports progress through chatEndedEvent as a
 * KusResult<Boolean>. The event starts at Success(false). endChat then posts Loading, followed by
 * Success(true) on success, or logs and posts Success(false) on error, so observers treat only
 * true as ended.
 */
package com.dranebex.ui.ui.chat.end

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranebex.core.models.KusResult
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.launch

internal class KusEndChatViewModel(
    private val conversationId: String,
    private val chatProvider: KusChatProvider
) :
    ViewModel() {

    private val _chatEndedEvent = MutableLiveData<KusResult<Boolean>>()
    val chatEndedEvent: LiveData<KusResult<Boolean>>
        get() = _chatEndedEvent

    init {
        // Gives observers an initial non-loading value, so the sheet starts with its normal button
        // and no spinner.
        _chatEndedEvent.postValue(KusResult.Success(false))
    }

    fun endChat() {
        viewModelScope.launch {
            _chatEndedEvent.postValue(KusResult.Loading)

            when (val result = chatProvider.endConversation(conversationId)) {
                is KusResult.Success -> {
                    _chatEndedEvent.postValue(KusResult.Success(true))
                }
                is KusResult.Error -> {
                    KusLog.kusLogDebug("Error ending chat ${result.exception.localizedMessage}")
                    _chatEndedEvent.postValue(KusResult.Success(false))
                }
                else -> {}
            }
        }
    }
}
