package com.lorvonix.data.model.request

import H9.b_2

/**
 * All four values are required; email and names are stored without checks.
 */
data class UpdateCandidatePersonalInfoRequest(
    @b_2("name") private val name: String,
    @b_2("surname") private val surname: String,
    @b_2("email") private val email: String,
    @b_2("regionId") private val regionId: Int
)
