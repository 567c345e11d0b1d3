/*
 * Keeps the editable state of one satisfaction form and sends it back to the chat provider.
 * Observing `questions` fills `questionMap` from the form's questions and any earlier answers.
 * Each checkbox, radio or text callback swaps in an updated copy of one entry and recomputes
 * `submitDisabled`. `submitFeedback` turns the current entries into answers and posts the
 * provider's result through `feedbackSubmittedEvent`. The callbacks must come after `questions`
 * has been observed, because they read entries from the map.
 */
package com.dranebex.ui.ui.chat.csat

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUICsatCheckboxTemplate
import com.dranebex.ui.model.KusUICsatQuestionTemplate
import com.dranebex.ui.model.KusUICsatRadioTemplate
import com.dranebex.ui.model.KusUICsatTextTemplate
import com.dranebex.ui.model.asUIModel

import kotlinx.coroutines.launch

internal class KusCsatChatViewModel(
    private val csat: KusSatisfaction,
    private val chatProvider: KusChatProvider
) : ViewModel() {
    private val _feedbackSubmittedEvent =
        MutableLiveData<KusEvent<KusResult<KusSatisfaction>>>()
    val feedbackSubmittedEvent: LiveData<KusEvent<KusResult<KusSatisfaction>>> =
        _feedbackSubmittedEvent

    @VisibleForTesting
    val questionMap: MutableMap<String, KusUICsatQuestionTemplate> = mutableMapOf()

    /**
     * Builds the map once and returns its entries in insertion order, because `mutableMapOf` keeps
     * the order in which keys were added.
     */
    private fun populateCsat(): List<KusUICsatQuestionTemplate> {
        // A missing form or response counts as an empty list, which leaves the map empty and
        // enables submit.
        val questions = csat.form?.questions ?: mutableListOf()
        val answers = csat.response?.answers ?: mutableListOf()
        for (question in questions) {
            // Only the first answer with a matching id is used; a question with no answer gets
            // null.
            val answer = answers.firstOrNull { it.id == question.id }
            val data = question.asUIModel(answer)
            // Questions that `asUIModel` maps to null are left out, so they are neither shown nor
            // submitted; a repeated id keeps the later entry.
            data?.let { questionMap[question.id] = it }
        }
        updateSubmitButton()
        return questionMap.values.toList()
    }

    /**
     * The `liveData` block runs when the value first has an active observer, and `questionMap` is
     * filled at that point.
     */
    val questions = liveData<List<KusUICsatQuestionTemplate>> {
        emit(populateCsat())
    }

    /**
     * Stays true until `populateCsat` posts the first computed value.
     */
    private val _submitDisabled = MutableLiveData(true)
    val submitDisabled: LiveData<Boolean> = _submitDisabled

    private fun updateSubmitButton() {
        // Submit stays disabled while any entry reports `isMandatory`; since `postValue` is
        // asynchronous, quick successive calls may deliver only the last value.
        _submitDisabled.postValue(questionMap.values.any { it.isMandatory })
    }

    fun onCheckboxSelected(id: String, value: String, label: String?, selected: Boolean) {
        KusLog.kusLogDebug("Csat checkbox selection $id & $value $selected")
        // The id must already map to a checkbox entry, otherwise the cast fails.
        val existingData = questionMap[id] as KusUICsatCheckboxTemplate
        val newSelections = existingData.selections?.toMutableList() ?: mutableListOf()
        val newLabels = existingData.selectionsRaw?.toMutableList() ?: mutableListOf()
        if (selected) {
            newSelections.add(value)
            label?.let { newLabels.add(it) }
        } else {
            // `remove` drops only the first equal item; a null label leaves the label list
            // unchanged.
            newSelections.remove(value)
            label?.let { newLabels.remove(it) }
        }
        // The entry is replaced with a copy instead of being changed in place.
        questionMap[id] =
            existingData.copy(selections = newSelections, selectionsRaw = newLabels)
        updateSubmitButton()
    }

    fun onRadioSelected(id: String, value: String, label: String?) {
        KusLog.kusLogDebug("Csat radio selection $id & $value")
        val existingData = questionMap[id] as KusUICsatRadioTemplate
        questionMap[id] = existingData.copy(selection = value, selectionRaw = label)
        updateSubmitButton()
    }

    fun onTextChanged(id: String, value: String) {
        KusLog.kusLogDebug("Csat text selection $id & $value")
        val existingData = questionMap[id] as KusUICsatTextTemplate
        questionMap[id] = existingData.copy(text = value)
        updateSubmitButton()
    }

    fun submitFeedback() {
        viewModelScope.launch {
            // Every entry in the map is sent; a null conversation id is passed as an empty string.
            val csatResponse = chatProvider.submitSatisfactionForm(
                editCsatId = csat.id,
                csat = KusSatisfactionNetworkPostBody(
                    answers = questionMap.values.map { it.convertToAnswer() }
                ),
                conversationId = csat.conversationId ?: ""
            )
            // The result is posted whether the call succeeded or failed.
            _feedbackSubmittedEvent.postValue(KusEvent(csatResponse))
        }
    }
}
