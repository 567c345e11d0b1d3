package datamanager.v2.model.profile.create.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * If errors is omitted it becomes a one-item list, not null. Its Any? type means readers must cast
 * it.
 */
data class Rule(
    @b_2("adapter")
    val adapter: String?,
    @b_2("attempt")
    val attempt: Int?,
    @b_2("document_classes")
    val documentClasses: List<String?>?,
    @b_2("errors")
    val errors: Any? = listOf(Error(3, "")),
    @b_2("id")
    val id: String?,
    @b_2("phase")
    val phase: Int?,
    @b_2("sort_order")
    val sortOrder: Int?,
    @b_2("status")
    val status: String?,
    @b_2("title")
    val title: String?
)
