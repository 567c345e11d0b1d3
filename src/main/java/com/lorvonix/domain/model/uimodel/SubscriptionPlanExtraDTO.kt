/*
 * Groups the plan's button texts, a nested detail and a list of feature strings.
 */
package com.lorvonix.domain.model.uimodel

data class SubscriptionPlanExtraDTO(
    private var buttonText: String,
    private var promotionButtonText: String,
    private var detail: SubscriptionPlanDetailDTO,
    private var features: List<String>
)
