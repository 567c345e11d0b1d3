/*
 * Carries whether an update exists, its type, its URL, an optional message and a server time
 * value.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.UpdateType

data class InitUIModel(
    val hasUpdate: Boolean,
    val updateType: UpdateType,
    val updateUrl: String,
    val updateMessage: String?,
    val serverTime: Long,
)
