package ai.amani.sdk.model.questionnaire

import com.google.gson.annotations.SerializedName as b_2

/**
 * question must always be passed, while the three answer fields default to null and may each be
 * left out.
 */
data class SubmitAnswer(
    @b_2("multiple_option_answer")
    val multipleOptionAnswer: List<String>? = null,
    @b_2("question")
    val question: String?,
    @b_2("single_option_answer")
    val singleOptionAnswer: String? = null,
    @b_2("typed_answer")
    val typedAnswer: String? = null
)
