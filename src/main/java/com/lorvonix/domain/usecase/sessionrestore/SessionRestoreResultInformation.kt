/*
 * Pairs a raw session-restore API result with whether external navigation was opened.
 */
package com.lorvonix.domain.usecase.sessionrestore

import com.lorvonix.data.model.response.SessionRestoreResponse
import result.ApiResult

data class SessionRestoreResultInformation(
    val result: ApiResult<SessionRestoreResponse>,
    val navigationOpened: Boolean,
)
