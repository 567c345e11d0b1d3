package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * JSON key "type" maps to planType, so renaming the property leaves the parsed key unchanged. All
 * fields, and each features entry, may be null.
 */
data class SubscriptionDetail(

    @field:FieldAlias("planCode")
    val planCode: String?,

    @field:FieldAlias("isRenewal")
    val isRenewal: Boolean?,

    @field:FieldAlias("name")
    val name: String?,

    @field:FieldAlias("type")
    val planType: Int?,

    @field:FieldAlias("cancelText")
    val cancelText: String?,

    @field:FieldAlias("features")
    val features: List<String?>?,

    @field:FieldAlias("expiredAt")
    val expiredAt: Long?

)
