package ai.amani.sdk.model.customer

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isShowLoader and identifier are mutable and have defaults, so they can be left out at
 * construction; every other field is nullable and required.
 */
data class Rule(
    @b_2("adapter")
    val adapter: String?,
    @b_2("attempt")
    val attempt: Int?,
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
    @b_2("isShowLoader")
    var isShowLoader: Boolean = false,
    @b_2("identifier")
    var identifier: String = ""
)
