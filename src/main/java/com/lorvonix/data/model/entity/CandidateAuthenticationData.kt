/*
 * Gson-mapped authentication response carrying a candidate's access token, which may be null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CandidateAuthenticationData(@field:SerializedName(value = "accessToken") val accessToken: String?)
