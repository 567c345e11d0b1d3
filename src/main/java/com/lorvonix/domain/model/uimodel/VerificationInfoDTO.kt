/*
 * Groups what one verification screen can show: two pop-ups, two sticky messages, a page and a
 * toast text.
 */
package com.lorvonix.domain.model.uimodel

data class VerificationInfoDTO(
    val warnPopUp: VerificationPopUpDTO,
    val errorPopUp: VerificationPopUpDTO,
    val errorStickyMessage: VerificationStickyMessageDTO,
    val infoStickyMessage: VerificationStickyMessageDTO,
    val page: PageDTO,
    val toastMessage: String
)
