/*
 * Holds one URL for dark appearance and one for light, both private.
 */
package com.lorvonix.domain.model.uimodel

data class AgreementUrlDTO(private var darkUrl: String, private var lightUrl: String)
