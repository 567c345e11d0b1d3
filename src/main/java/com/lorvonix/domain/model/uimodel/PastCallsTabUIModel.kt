/*
 * Plain class, not a data class, so instances compare by reference.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.PastCallsTabType

class PastCallsTabUIModel(
    val type: PastCallsTabType,
    val nameRes: Int
)
