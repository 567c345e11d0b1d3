package datamanager.v2.model.socket.step.with_error

import com.google.gson.annotations.SerializedName as b_2

import ai.amani.base.util.JSONConvertable

/**
 * Wrapper whose message is a list of step entries. Every field may be null.
 */
data class StepResultSocketModelWithError(
    @b_2("message")
    val message: List<Message>?,
    @b_2("profile")
    val profile: String?,
    @b_2("type")
    val type: String?,
) : JSONConvertable
