package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * updateInformation is nullable and may be null while status is set.
 */
data class CheckPosStatusData(
    @field:FieldAlias(value = "status") val status: String?,
    @field:FieldAlias(value = "updateInformation") val updateInformation: PosUpdateInformation?
)
