package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Prices are Ints, and "code" maps to planCode. List elements are nullable, so callers must skip
 * null regions or service types.
 */
data class SubscriptionPlanData(
    @field:FieldAlias("code")
    val planCode: String?,

    @field:FieldAlias("name")
    val name: String?,

    @field:FieldAlias("price")
    val price: Int?,

    @field:FieldAlias("listingPrice")
    val listingPrice: Int?,

    @field:FieldAlias("installment")
    val installment: Int?,

    @field:FieldAlias("regions")
    val regions: List<Int?>?,

    @field:FieldAlias("serviceTypes")
    val serviceTypes: List<Int?>?,

    @field:FieldAlias("isPromotion")
    val isPromotion: Boolean?,

    @field:FieldAlias("uiTexts")
    val uiTexts: SubscriptionPlanUiTextsData?
)
