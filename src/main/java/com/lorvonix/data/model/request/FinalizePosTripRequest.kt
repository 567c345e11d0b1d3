package com.lorvonix.data.model.request

import annotations.FieldAlias

class FinalizePosTripRequest(

    @Transient
    val id: String,

    @field:FieldAlias("taximeterAmount")
    private val taximeterAmount: Int,

    @field:FieldAlias("tolls")
    private val tolls: Array<String>,

    @field:FieldAlias("extraAmount")
    private val extraAmount: Int,

    @field:FieldAlias("daltaRixPOSToken")
    private val daltaRixPOSToken: String
)
