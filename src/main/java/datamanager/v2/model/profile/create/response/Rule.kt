/*
 * Holds one entry of a profile's rules array as read by Gson.
 */
package datamanager.v2.model.profile.create.response

import com.google.gson.annotations.SerializedName

/**
 * Without a no-argument constructor, Gson builds instances without calling the constructor, so the
 * errors default applies only when code constructs a Rule directly.
 */
data class Rule(
    @SerializedName("adapter")
    val adapter: String?,
    @SerializedName("attempt")
    val attempt: Int?,
    @SerializedName("document_classes")
    val documentClasses: List<String?>?,
    @SerializedName("errors")
    val errors: Any? = listOf(Error(3, "")),
    @SerializedName("id")
    val id: String?,
    @SerializedName("phase")
    val phase: Int?,
    @SerializedName("sort_order")
    val sortOrder: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String?
)
