/*
 * Models the survey's follow-up questions as three template types that carry the current answer.
 * asUIModel builds one from a question and any saved answer. isMandatory reports a required
 * question that is still unanswered, and convertToAnswer turns the template back into an answer.
 * Text and radio answers go in answer, checkbox answers go in values, and raw strings go in
 * valuesRaw.
 */
package com.dranebex.ui.model

import com.dranebex.core.models.chat.KusSatisfactionAnswer
import com.dranebex.core.models.chat.KusSatisfactionOption
import com.dranebex.core.models.chat.KusSatisfactionQuestion

/**
 * A follow-up question of the satisfaction survey with the answer given so far.
 */
sealed class KusUICsatQuestionTemplate {
    abstract val id: String
    abstract val prompt: String?
    abstract val required: Boolean

    /** True while a required question is still unanswered. */
    abstract val isMandatory: Boolean

    abstract fun convertToAnswer(): KusSatisfactionAnswer
}

data class KusUICsatTextTemplate(
    override val id: String,
    override val prompt: String?,
    override val required: Boolean,
    val text: String? = null
) : KusUICsatQuestionTemplate() {
    /**
     * Whitespace-only text counts as unanswered, so a required question holding two spaces gives
     * true.
     */
    override val isMandatory: Boolean
        get() = required && text.isNullOrBlank()

    override fun convertToAnswer() = KusSatisfactionAnswer(id = id, answer = text)
}

data class KusUICsatRadioTemplate(
    override val id: String,
    override val prompt: String?,
    override val required: Boolean,
    val options: List<KusSatisfactionOption>,
    val selection: String? = null,
    val selectionRaw: String? = null
) : KusUICsatQuestionTemplate() {
    /**
     * Any non-null selection, even an empty string, satisfies a required radio question.
     */
    override val isMandatory: Boolean
        get() = required && selection == null

    /**
     * The single raw value is wrapped in a one-item list; a null raw value leaves valuesRaw null
     * rather than an empty list.
     */
    override fun convertToAnswer() = KusSatisfactionAnswer(
        id = id,
        answer = selection,
        valuesRaw = selectionRaw?.let { listOf(it) }
    )
}

data class KusUICsatCheckboxTemplate(
    override val id: String,
    override val prompt: String?,
    override val required: Boolean,
    val options: List<KusSatisfactionOption>,
    val selections: List<String>? = null,
    val selectionsRaw: List<String>? = null
) : KusUICsatQuestionTemplate() {
    /**
     * Both null and an empty list count as unanswered.
     */
    override val isMandatory: Boolean
        get() = required && selections.isNullOrEmpty()

    override fun convertToAnswer() = KusSatisfactionAnswer(
        id = id,
        values = selections,
        valuesRaw = selectionsRaw
    )
}

/**
 * The template for this question, prefilled with [answer]; null for a type the SDK cannot show.
 */
fun KusSatisfactionQuestion.asUIModel(answer: KusSatisfactionAnswer?): KusUICsatQuestionTemplate? =
    when (type) {
        "text" -> KusUICsatTextTemplate(id, prompt, required, answer?.answer)
        "radio" -> KusUICsatRadioTemplate(
            id, prompt, required, options.orEmpty(),
            answer?.answer, answer?.valuesRaw?.firstOrNull()
        )
        "checkbox" -> KusUICsatCheckboxTemplate(
            id, prompt, required, options.orEmpty(),
            answer?.values, answer?.valuesRaw
        )
        else -> null
    }
