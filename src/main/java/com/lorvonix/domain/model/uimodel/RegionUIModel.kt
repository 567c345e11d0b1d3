/*
 * Region id and name; as a data class it compares by value.
 */
package com.lorvonix.domain.model.uimodel

data class RegionUIModel(
    val id: Int,
    val name: String,
)
