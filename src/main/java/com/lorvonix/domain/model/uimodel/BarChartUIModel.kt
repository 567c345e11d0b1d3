/*
 * Describes one chart bar: its amounts, their display texts, optional captions and optional
 * payment items.
 */
package com.lorvonix.domain.model.uimodel

import app.trip.payment.TripPaymentItem

data class BarChartUIModel(
    val id: Long,
    val title: String,
    val text: String? = null,
    val subtext: String? = null,
    var percent: Int = 0,
    val totalAmount: Int,
    val drawAmount: Int,
    val totalAmountText: String,
    val drawAmountText: String,
    var details: List<TripPaymentItem>? = null,
    val isCurrent: Boolean = false
)
