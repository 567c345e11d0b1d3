package datamanager.v2.model.socket.step

import com.google.gson.annotations.SerializedName as b_2

/**
 * errorMessage is typed Any?, so check its type before reading it as text.
 */
data class Errors(
    @b_2("error_code")
    val errorCode: Int?,
    @b_2("error_message")
    val errorMessage: Any?
)
