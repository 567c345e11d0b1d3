package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Unlike most entities here, revenues is non-null and has no default value.
 */
data class GetPosRevenueData(
    @FieldAlias("earnings")
    var revenues: List<PosRevenues>
)
