/*
 * Carries the candidate's personal details, with the region given as an integer id.
 */
package com.lorvonix.domain.model.parammodel

data class UpdateCandidatePersonalInfoParamModel(
    val name: String,
    val surname: String,
    val email: String,
    val regionId: Int,
)
