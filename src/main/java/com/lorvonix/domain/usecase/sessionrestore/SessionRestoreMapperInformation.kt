/*
 * Bundles a SessionRestoreData value with a navigationOpened flag for mapping.
 */
package com.lorvonix.domain.usecase.sessionrestore

import com.lorvonix.data.model.entity.SessionRestoreData

data class SessionRestoreMapperInformation(
    val data: SessionRestoreData,
    val navigationOpened: Boolean
)
