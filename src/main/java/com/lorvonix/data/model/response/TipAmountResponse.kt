/*
 * Types the DataResponse payload of this wrapper as TipAmountData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.TipAmountData

class TipAmountResponse : DataResponse<TipAmountData>()
