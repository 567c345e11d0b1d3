/*
 * Names three kinds of monthly summary earning: tag, tip and campaign.
 */
package com.lorvonix.domain.model.uimodel

enum class MonthlySummaryEarningType {
    TAG,
    TIP,
    CAMPAIGN
}
