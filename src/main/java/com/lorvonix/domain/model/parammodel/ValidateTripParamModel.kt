/*
 * Plain class holding amounts, an optional id and tolls; instances compare by identity.
 */
package com.lorvonix.domain.model.parammodel

class ValidateTripParamModel(
    val taximeterAmount: Int,
    val extraAmount: Int,
    val id: String?,
    val tolls: Array<String>
)
