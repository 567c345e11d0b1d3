/*
 * Types the DataResponse payload of this wrapper as SecretKeyData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.SecretKeyData

class SecretKeyResponse : DataResponse<SecretKeyData>()
