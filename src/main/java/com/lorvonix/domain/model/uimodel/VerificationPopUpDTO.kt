/*
 * Holds one pop-up's title, description and two buttons, all required and non-null.
 */
package com.lorvonix.domain.model.uimodel

data class VerificationPopUpDTO(
    val title: String,
    val description: String,
    val buttonOne: ButtonDTO,
    val buttonTwo: ButtonDTO
)
