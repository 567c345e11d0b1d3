package com.lorvonix.data.model.response

import annotations.FieldAlias

/**
 * All three fields are nullable, so callers must handle each being absent.
 */
data class GetLoyaltyData(
    @FieldAlias("currentDegree")
    val currentDegree: CurrentDegree?,
    @FieldAlias("stats")
    val stats: DegreeStats?,
    @FieldAlias("degrees")
    val degrees: List<Degree>?
)
