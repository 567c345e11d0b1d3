/*
 * Types the DataResponse payload of this wrapper as RefreshTokenData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.RefreshTokenData

class RefreshTokenResponse : DataResponse<RefreshTokenData>()
