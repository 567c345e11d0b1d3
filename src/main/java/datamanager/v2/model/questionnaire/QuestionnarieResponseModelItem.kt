package datamanager.v2.model.questionnaire

import com.google.gson.annotations.SerializedName as b_2

/**
 * The answers list and sortOrder are non-null; optional and isEnabled have no defaults.
 */
data class QuestionnarieResponseModelItem(
    @b_2("answer_type")val answerType: String,
    @b_2("answers")val answers: List<Answer>,
    @b_2("id")val id: String,
    @b_2("is_enabled")val isEnabled: Boolean,
    @b_2("optional")val optional: Boolean,
    @b_2("sort_order")val sortOrder: Int,
    @b_2("title")val title: String
)
