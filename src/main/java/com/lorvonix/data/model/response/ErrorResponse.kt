/*
 * Parses an error object plus a list of attributes; unlike DataResponse, it has no success check
 * on its content.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.entity.Attribute

data class ErrorResponse(
    @SerializedName("error") var error: ErrorData?,
    @SerializedName("attributes") var attributes: List<Attribute>?
)
