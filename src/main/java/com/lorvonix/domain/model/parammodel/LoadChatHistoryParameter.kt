/*
 * Carries an optional sorting value, which is null when none is given.
 */
package com.lorvonix.domain.model.parammodel

data class LoadChatHistoryParameter(
    val sortingValue: Long? = null
)
