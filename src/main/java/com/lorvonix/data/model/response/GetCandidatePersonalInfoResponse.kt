/*
 * Types the DataResponse payload of this wrapper as CandidatePersonalInfo.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.CandidatePersonalInfo

class GetCandidatePersonalInfoResponse : DataResponse<CandidatePersonalInfo>()
