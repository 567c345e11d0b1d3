/*
 * Exposes token and id publicly, while gsm and amaniId stay private to the class.
 */
package com.lorvonix.domain.model.uimodel

data class AmaniInitInfoUIModel(val token: String, val id: String, private val gsm: String, private val amaniId: Int)
