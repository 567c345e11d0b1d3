package datamanager.v2.model.questionnaire

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers can set just one answer form.
 */
data class SubmitAnswerRequestModelItem(
    @b_2("multiple_option_answer") val multipleOptionAnswer: List<String>? = null,
    @b_2("question") val question: String? = null,
    @b_2("single_option_answer") val singleOptionAnswer: String? = null,
    @b_2("typed_answer") val typedAnswer: String? = null
)
