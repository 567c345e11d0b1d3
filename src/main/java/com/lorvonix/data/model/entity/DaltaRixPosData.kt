package com.lorvonix.data.model.entity

import H9.b_2

/**
 * A plain class without value equality; a null enabled is neither on nor off.
 */
class DaltaRixPosData(
    @b_2("enabled") val enabled: Boolean?,
    @b_2("recommendation") val recommendation: String?
)
