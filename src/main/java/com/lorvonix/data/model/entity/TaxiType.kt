package com.lorvonix.data.model.entity

/**
 * All three fields are private with no accessors, so nothing outside reads them.
 */
class TaxiType constructor(
    @field:H9.b_2(value = "_id")
    private val id: String?,
    @field:H9.b_2(value = "name")
    private val name: String?,
    @field:H9.b_2(value = "typeId")
    private val typeId: Int,
)
