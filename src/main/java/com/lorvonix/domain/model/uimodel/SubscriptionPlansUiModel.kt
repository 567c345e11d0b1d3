/*
 * Groups the subscription screen title, its plan items and a Long update time.
 */
package com.lorvonix.domain.model.uimodel

import app.collection.ImmutableList

data class SubscriptionPlansUiModel(
    val title: String,
    val plans: ImmutableList<SubscriptionPlanItemUiModel>,
    val updateTime: Long,
)
