package datamanager.v2.model.questionnaire

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null, so each answer needs an id, flag and title.
 */
data class Answer(
    @b_2("id")val id: String,
    @b_2("is_enabled")val isEnabled: Boolean,
    @b_2("title")val title: String
)
