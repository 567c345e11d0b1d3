/*
 * Reads the returnMessage and returnCode fields from a JSON reply, and DataResponse uses isSuccess
 * to decide whether its payload is visible.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

open class BaseResponse {

    @SerializedName(PARAM_RETURN_MESSAGE)
    private var message: String? = null

    @SerializedName(PARAM_RETURN_CODE)
    private var status = 0

    /**
     * A reply without returnCode leaves status at its default 0, so it counts as success.
     */
    val isSuccess: Boolean
        get() = status == STATUS_SUCCESS

    companion object {
        private const val STATUS_SUCCESS = 0
        private const val PARAM_RETURN_MESSAGE = "returnMessage"
        private const val PARAM_RETURN_CODE = "returnCode"
    }
}
