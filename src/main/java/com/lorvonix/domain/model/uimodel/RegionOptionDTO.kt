/*
 * Plain region id and name; not a data class, so equality is by reference.
 */
package com.lorvonix.domain.model.uimodel

class RegionOptionDTO(
    val id: Int,
    val name: String,
)
