/*
 * Text for the POS activation completion page, including download and open button labels.
 */
package com.lorvonix.domain.model.uimodel

data class PosActivationApplicationCompletedDTO(
    val pageTitle: String,
    val title: String,
    val mainContentDTO: PosActivationMainContentDTO,
    val info: String,
    val downloadButtonText: String,
    val openButtonText: String
)
