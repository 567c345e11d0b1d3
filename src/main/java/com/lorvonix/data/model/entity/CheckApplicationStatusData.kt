/*
 * Gson-mapped application status response with a status string plus a title and a message, each
 * nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CheckApplicationStatusData(
    @field:SerializedName(value = "status") val status: String?,
    @field:SerializedName(value = "title") val title: String?,
    @field:SerializedName(value = "message") val message: String?
)
