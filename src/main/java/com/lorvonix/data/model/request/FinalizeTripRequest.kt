package com.lorvonix.data.model.request

import annotations.FieldAlias

/**
 * Same fields as the POS variant without its token, and id stays transient.
 */
class FinalizeTripRequest(

    @field:FieldAlias("taximeterAmount")
    private val taximeterAmount: Int,

    @field:FieldAlias("extraAmount")
    private val extraAmount: Int,

    @Transient
    val id: String,

    @field:FieldAlias("tolls")
    private val tolls: Array<String>
)
