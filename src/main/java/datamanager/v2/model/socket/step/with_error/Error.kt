/*
 * Holds one error entry of a step message, parsed from snake_case JSON keys.
 */
package datamanager.v2.model.socket.step.with_error

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_message")
    val errorMessage: String?,
)
