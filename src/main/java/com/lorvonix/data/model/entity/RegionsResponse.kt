/*
 * Typed DataResponse subclass whose payload is a list of FeatureData, not RegionData.
 */
package com.lorvonix.data.model.entity

import com.lorvonix.data.model.response.DataResponse

class RegionsResponse : DataResponse<List<FeatureData>>()
