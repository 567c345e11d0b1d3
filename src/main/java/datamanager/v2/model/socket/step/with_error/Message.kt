package datamanager.v2.model.socket.step.with_error

import com.google.gson.annotations.SerializedName as b_2

/**
 * Shares its simple name with validation.Message, so import by package. Every field may be null.
 */
data class Message(
    @b_2("adapter")
    val adapter: String?,
    @b_2("attempt")
    val attempt: Int?,
    @b_2("company")
    val company: String?,
    @b_2("document_classes")
    val documentClasses: List<String>?,
    @b_2("errors")
    val errors: List<Error>?,
    @b_2("id")
    val id: String?,
    @b_2("phase")
    val phase: Int?,
    @b_2("sort_order")
    val sortOrder: Int?,
    @b_2("status")
    val status: String?,
    @b_2("title")
    val title: String?,
)
