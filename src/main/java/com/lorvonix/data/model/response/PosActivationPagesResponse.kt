/*
 * Types the DataResponse payload of this wrapper as PosActivationPagesData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.PosActivationPagesData

class PosActivationPagesResponse : DataResponse<PosActivationPagesData>()
