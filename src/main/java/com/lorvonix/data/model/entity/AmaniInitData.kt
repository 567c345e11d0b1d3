package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * id is a String but amaniId is an Int; keep these types when mapping.
 */
data class AmaniInitData(
    @FieldAlias("token") var token: String? = null,
    @FieldAlias("id") var id: String? = null,
    @FieldAlias("gsm")var gsm: String? = null,
    @FieldAlias("amaniId")var amaniId: Int? = null
)
