/*
 * Data class that pairs a plan detail title with its text.
 */
package com.lorvonix.domain.model.uimodel

data class SubscriptionPlanDetailDTO(
    private var title: String,
    private var text: String
)
