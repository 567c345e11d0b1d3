/*
 * Types the DataResponse payload of this wrapper as CandidateVehicleInfo.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.CandidateVehicleInfo

class GetCandidateVehicleInfoResponse : DataResponse<CandidateVehicleInfo>()
