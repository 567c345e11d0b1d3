/*
 * Holds a name, an address and a latitude/longitude pair; not a data class.
 */
package com.lorvonix.domain.model.uimodel

class OfficeOptionDTO(
    val name:String,
    val address:String,
    val lat:Double,
    val lon:Double
)
