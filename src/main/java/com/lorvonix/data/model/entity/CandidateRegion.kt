/*
 * Gson-mapped region reference: a nullable integer id paired with a name.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class CandidateRegion(
    @field:SerializedName(value = "id") val id: Int?,
    @field:SerializedName(value = "name") val name: String?
)
