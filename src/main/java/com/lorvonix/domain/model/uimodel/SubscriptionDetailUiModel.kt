/*
 * Describes a subscription for display, with its features held in an ImmutableList. The cancel
 * text, renewal date and plan code may each be null.
 */
package com.lorvonix.domain.model.uimodel

import app.collection.ImmutableList

data class SubscriptionDetailUiModel(
    val isRenewal: Boolean,
    val features: ImmutableList<String>,
    val name: String,
    val planType: SubscriptionPlanType,
    private val cancelText: String?,
    val renewalDate: String?,
    val planCode: String?
)
