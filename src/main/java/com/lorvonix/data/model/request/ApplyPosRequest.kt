package com.lorvonix.data.model.request

import annotations.FieldAlias

data class ApplyPosRequest(
    @FieldAlias("name")
    private val name: String,

    @FieldAlias("surname")
    private val surname: String,

    @FieldAlias("gsm")
    private val gsm: String,

    @FieldAlias("region")
    private val regionId: Int
)
