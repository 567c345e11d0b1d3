/*
 * Types the DataResponse payload of this wrapper as RegionListData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.RegionListData

class RegionListResponse : DataResponse<RegionListData>()
