/*
 * Fixes DataResponse to GetPosReceiptData so the receipt payload type is concrete.
 */
package com.lorvonix.data.model.request

import com.lorvonix.data.model.entity.GetPosReceiptData
import com.lorvonix.data.model.response.DataResponse

class GetPosReceiptResponse : DataResponse<GetPosReceiptData>()
