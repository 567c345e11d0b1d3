package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Each amount may be null; total is stored as given, never computed here.
 */
data class ZReportEarnings(
    @b_2("tag") val tag: Double?,
    @b_2("tip") val tip: Double?,
    @b_2("campaign") val campaign: Double?,
    @b_2("total") val total: Double?
)
