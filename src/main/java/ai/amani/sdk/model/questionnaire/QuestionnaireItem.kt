package ai.amani.sdk.model.questionnaire

import com.google.gson.annotations.SerializedName as b_2

/**
 * sortOrder is stored as given; nothing here sorts items or requires answers to be non-empty.
 */
data class QuestionnaireItem(
    @b_2("answer_type")
    val answerType: String,
    @b_2("answers")
    val answers: List<Answer>,
    @b_2("id")
    val id: String,
    @b_2("sort_order")
    val sortOrder: Int,
    @b_2("title")
    val title: String,
    @b_2("optional")
    val optional: Boolean
)
