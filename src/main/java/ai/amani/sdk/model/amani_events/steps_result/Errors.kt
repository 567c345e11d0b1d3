package ai.amani.sdk.model.amani_events.steps_result

import com.google.gson.annotations.SerializedName as b_2

import ai.amani.base.util.JSONConvertable

/**
 * errorCode is Int? here but Any? in AmaniError, so the two are not interchangeable.
 */
data class Errors(
    @b_2("error_code")
    val errorCode: Int?,
    @b_2("error_message")
    val errorMessage: Any?
) : JSONConvertable
