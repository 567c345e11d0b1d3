package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * region is a nested object and may be null on its own.
 */
data class CandidatePersonalInfo(
    @field:FieldAlias(value = "name") val name: String?,
    @field:FieldAlias(value = "surname") val surname: String?,
    @field:FieldAlias(value = "email") val email: String?,
    @field:FieldAlias(value = "region") val region: CandidateRegion?
)
