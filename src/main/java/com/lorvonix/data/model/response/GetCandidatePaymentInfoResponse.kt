/*
 * Types the DataResponse payload of this wrapper as CandidatePaymentInfoData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.CandidatePaymentInfoData

class GetCandidatePaymentInfoResponse : DataResponse<CandidatePaymentInfoData>()
