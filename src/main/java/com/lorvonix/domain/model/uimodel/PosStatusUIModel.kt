/*
 * Carries a POS status plus an update URL and update type, either of which may be null.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.PosStatusType
import com.lorvonix.domain.model.UpdateType

data class PosStatusUIModel(
    val status: PosStatusType,
    val updateURL: String?,
    val updateType: UpdateType?
)
