/*
 * Top-level model for a step-result socket event that carries a list of step messages, each with
 * its own errors.
 */
package datamanager.v2.model.socket.step.with_error

import com.google.gson.annotations.SerializedName

import ai.amani.base.util.JSONConvertable

/**
 * Here message is a list, unlike the single Message object in the validation model.
 */
data class StepResultSocketModelWithError(
    @SerializedName("message")
    val message: List<Message>?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("type")
    val type: String?,
) : JSONConvertable
