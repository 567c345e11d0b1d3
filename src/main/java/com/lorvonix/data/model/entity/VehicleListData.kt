package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * A null brands list and an empty one are distinct states.
 */
data class VehicleListData(
    @FieldAlias("brands")
    val brands: List<VehicleBrandData>?
)
