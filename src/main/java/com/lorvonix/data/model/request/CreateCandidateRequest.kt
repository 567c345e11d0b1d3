/*
 * Body for creating a candidate that carries only the GSM number under "gsm".
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class CreateCandidateRequest(
    @field:SerializedName("gsm")
    private val gsm: String
)
