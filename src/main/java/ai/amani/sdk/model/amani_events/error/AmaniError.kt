/*
 * Gson-mapped error pair whose code and message are untyped and nullable, and both default to
 * null.
 */
package ai.amani.sdk.model.amani_events.error

import com.google.gson.annotations.SerializedName

import ai.amani.base.util.JSONConvertable

data class AmaniError(
    @SerializedName("error_code")
    val errorCode: Any? = null,
    @SerializedName("error_message")
    val errorMessage: Any? = null
) : JSONConvertable
