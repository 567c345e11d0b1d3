/*
 * Top-level model for a validation socket event that carries the validation results.
 */
package datamanager.v2.model.socket.validation

import com.google.gson.annotations.SerializedName

import ai.amani.base.util.JSONConvertable

/**
 * Here message is one object that holds the results, not a list.
 */
data class ValidationResultSocketModel(
    @SerializedName("message")
    val message: Message?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("type")
    val type: String?,
) : JSONConvertable
