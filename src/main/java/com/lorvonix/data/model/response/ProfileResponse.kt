/*
 * Types the DataResponse payload of this wrapper as ProfileData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.ProfileData

class ProfileResponse : DataResponse<ProfileData>()
