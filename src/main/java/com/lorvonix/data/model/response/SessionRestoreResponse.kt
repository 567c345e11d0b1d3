/*
 * Types the DataResponse payload of this wrapper as SessionRestoreData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SessionRestoreData

class SessionRestoreResponse : DataResponse<SessionRestoreData>()
