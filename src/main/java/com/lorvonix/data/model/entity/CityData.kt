package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Private fields are reachable from outside only through equals, hashCode, toString and copy.
 */
data class CityData(
    @b_2("regionId") private val regionId: Int?,
    @b_2("name") private val name: String?,
)
