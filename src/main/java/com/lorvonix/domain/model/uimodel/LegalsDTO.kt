/*
 * Groups nine LegalDTO entries, one per legal text kind, each with its own title, URLs and
 * checkboxes.
 */
package com.lorvonix.domain.model.uimodel

class LegalsDTO(
    val loyalty: LegalDTO,
    val termOfUse: LegalDTO,
    val policy: LegalDTO,
    val cookiePolicy: LegalDTO,
    val enlightenment: LegalDTO,
    val applyForm: LegalDTO,
    private val daltarixPosApply: LegalDTO,
    val remoteSignup: LegalDTO,
    val expressConsent: LegalDTO,
)
