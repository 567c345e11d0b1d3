/*
 * Gson-mapped personal details for a candidate, with the region nested as a CandidateRegion that
 * holds a numeric id and a name.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CandidatePersonalInfo(
    @field:SerializedName(value = "name") val name: String?,
    @field:SerializedName(value = "surname") val surname: String?,
    @field:SerializedName(value = "email") val email: String?,
    @field:SerializedName(value = "region") val region: CandidateRegion?
)
