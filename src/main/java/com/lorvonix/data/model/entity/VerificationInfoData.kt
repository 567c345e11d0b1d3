package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Each message slot is independently optional; warnPopUp and errorPopUp share one type, as do both
 * sticky messages.
 */
data class VerificationInfoData(
    @FieldAlias("warnPopUp")
    val warnPopUp: VerificationPopUpData?,
    @FieldAlias("errorPopUp")
    val errorPopUp: VerificationPopUpData?,
    @FieldAlias("errorStickyMessage")
    val errorStickyMessage: VerificationStickyMessageData?,
    @FieldAlias("infoStickyMessage")
    val infoStickyMessage: VerificationStickyMessageData?,
    @FieldAlias("page")
    val page: VerificationPageData?,
    @FieldAlias("toast")
    val toast: ToastMessageData?
)
