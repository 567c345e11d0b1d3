/*
 * A candidate's name, surname, email and region, each of which may be null.
 */
package com.lorvonix.domain.model.uimodel

data class CandidatePersonalInfoUIModel(
    val name: String?,
    val surname: String?,
    val email: String?,
    val region: RegionUIModel?
)
