package datamanager.v2.model.socket.validation

import com.google.gson.annotations.SerializedName as b_2

import ai.amani.base.util.JSONConvertable

/**
 * Same profile and type fields as the step model, but message is one object.
 */
data class ValidationResultSocketModel(
    @b_2("message")
    val message: Message?,
    @b_2("profile")
    val profile: String?,
    @b_2("type")
    val type: String?,
) : JSONConvertable
