/*
 * Describes one step entry from a step result socket payload; Gson leaves any missing key as null.
 */
package datamanager.v2.model.socket.step

import com.google.gson.annotations.SerializedName

/**
 * Because errors is typed List<Any>, Gson builds generic maps for JSON-object elements, not typed
 * objects.
 */
data class Message(
    @SerializedName("adapter")
    val adapter: String?,
    @SerializedName("attempt")
    val attempt: Int?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("document_classes")
    val documentClasses: List<String>?,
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
    @SerializedName("errors")
    val errors: List<Any>? = null
)
