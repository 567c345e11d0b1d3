/*
 * Carries one rule entry that Gson maps from JSON, with each key bound to a property through
 * @SerializedName.
 */
package ai.amani.sdk.model.customer

import com.google.gson.annotations.SerializedName

/**
 * Payload fields are nullable, while isShowLoader and identifier are mutable vars with defaults
 * for construction in code.
 */
data class Rule(
    @SerializedName("adapter")
    val adapter: String?,
    @SerializedName("attempt")
    val attempt: Int?,
    @SerializedName("document_classes")
    val documentClasses: List<String>?,
    @SerializedName("errors")
    val errors: List<Error>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("phase")
    val phase: Int?,
    @SerializedName("sort_order")
    val sortOrder: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("isShowLoader")
    var isShowLoader: Boolean = false,
    @SerializedName("identifier")
    var identifier: String = ""
)
