package datamanager.v2.model.socket.step.with_error

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so check each before relying on it.
 */
data class Error(
    @b_2("error_code")
    val errorCode: Int?,
    @b_2("error_message")
    val errorMessage: String?,
)
