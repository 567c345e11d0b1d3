/*
 * Gson-mapped set of verification messages to show: warning and error pop-ups, error and info
 * sticky messages, a page and a toast, each nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Both pop-ups share one type, and both sticky messages share another.
 */
data class VerificationInfoData(
    @SerializedName("warnPopUp")
    val warnPopUp: VerificationPopUpData?,
    @SerializedName("errorPopUp")
    val errorPopUp: VerificationPopUpData?,
    @SerializedName("errorStickyMessage")
    val errorStickyMessage: VerificationStickyMessageData?,
    @SerializedName("infoStickyMessage")
    val infoStickyMessage: VerificationStickyMessageData?,
    @SerializedName("page")
    val page: VerificationPageData?,
    @SerializedName("toast")
    val toast: ToastMessageData?
)
