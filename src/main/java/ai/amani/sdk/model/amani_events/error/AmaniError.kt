package ai.amani.sdk.model.amani_events.error

import com.google.gson.annotations.SerializedName as b_2

import ai.amani.base.util.JSONConvertable

/**
 * Both fields are typed Any?, so check their actual types before casting.
 */
data class AmaniError(
    @b_2("error_code")
    val errorCode: Any? = null,
    @b_2("error_message")
    val errorMessage: Any? = null
) : JSONConvertable
