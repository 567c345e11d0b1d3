/*
 * Gson-mapped step error with an integer code and an untyped message, unlike AmaniError's untyped
 * code.
 */
package ai.amani.sdk.model.amani_events.steps_result

import com.google.gson.annotations.SerializedName

import ai.amani.base.util.JSONConvertable

data class Errors(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_message")
    val errorMessage: Any?
) : JSONConvertable
