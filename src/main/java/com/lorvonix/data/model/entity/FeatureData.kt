package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Both fields are nullable, and the inner coordinate lists may be empty or of any length.
 */
data class FeatureData(
    @FieldAlias("id") val id: String?,
    @FieldAlias("coordinates") val coordinates: List<List<Double>>?
)
