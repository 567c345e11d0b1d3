/*
 * Candidate personal info body: name, surname and email as Strings and regionId as an Int, each
 * under a key matching its property name.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class UpdateCandidatePersonalInfoRequest(
    @SerializedName("name") private val name: String,
    @SerializedName("surname") private val surname: String,
    @SerializedName("email") private val email: String,
    @SerializedName("regionId") private val regionId: Int
)
