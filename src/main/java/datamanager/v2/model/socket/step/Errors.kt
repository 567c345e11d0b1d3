/*
 * Models one error entry with an integer code and an untyped message that Gson fills from any JSON
 * shape.
 */
package datamanager.v2.model.socket.step

import com.google.gson.annotations.SerializedName

data class Errors(
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("error_message")
    val errorMessage: Any?
)
