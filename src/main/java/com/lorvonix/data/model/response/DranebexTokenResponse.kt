package com.lorvonix.data.model.response

/**
 * A concrete subclass that fixes DataResponse's type argument to DranebexTokenData for the token
 * reply.
 */
class DranebexTokenResponse : DataResponse<DranebexTokenData>()
