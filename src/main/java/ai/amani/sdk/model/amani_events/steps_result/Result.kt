package ai.amani.sdk.model.amani_events.steps_result

import com.google.gson.annotations.SerializedName as b_2

/**
 * The "sortOrder" key is camelCase, unlike the snake_case keys elsewhere; keep it exact.
 */
data class Result(
    @b_2("id")
    val id: String?,
    @b_2("status")
    val status: String?,
    @b_2("sortOrder")
    val sortOrder: Int?,
    @b_2("errors")
    val errors: List<Errors>?,
    @b_2("title")
    val title: String?
)
