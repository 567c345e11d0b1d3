/*
 * Describes one step entry in a step-result socket payload, which Gson maps from snake_case JSON
 * keys through SerializedName.
 */
package datamanager.v2.model.socket.step.with_error

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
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
)
