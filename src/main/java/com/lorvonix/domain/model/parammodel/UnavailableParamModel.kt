/*
 * Wraps one bonus flag source; as a data class, its equality compares that source.
 */
package com.lorvonix.domain.model.parammodel

import bonus.flags.BonusFlagSource

data class UnavailableParamModel(private var trigger: BonusFlagSource)
