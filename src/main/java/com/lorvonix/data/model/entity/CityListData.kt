package com.lorvonix.data.model.entity

import H9.b_2

/**
 * items is nullable, so a missing list is distinct from an empty one.
 */
data class CityListData(
    @b_2("items") private val items: List<CityData>?,
)
