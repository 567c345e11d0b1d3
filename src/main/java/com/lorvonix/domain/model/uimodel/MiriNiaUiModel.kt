package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.MiriNiaStatus

/**
 * This model is not Parcelable, so it cannot go into a Bundle the way MiriNiaDTO can.
 */
data class MiriNiaUiModel(
    val count: Int,
    val info: String,
    val zones: List<MiriNiaZoneUIModel>,
    val status: MiriNiaStatus
)
