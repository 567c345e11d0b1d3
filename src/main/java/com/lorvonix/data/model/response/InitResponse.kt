/*
 * Types the DataResponse payload of this wrapper as InitData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.InitData

class InitResponse : DataResponse<InitData>()
