package ai.amani.sdk.model.questionnaire

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are non-null, so an Answer cannot be built without an id and a title.
 */
data class Answer(
    @b_2("id")
    val id: String,
    @b_2("title")
    val title: String
)
