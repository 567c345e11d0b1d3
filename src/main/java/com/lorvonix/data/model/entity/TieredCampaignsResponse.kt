/*
 * Binds the generic DataResponse wrapper to the tiered campaigns payload type.
 */
package com.lorvonix.data.model.entity

import com.lorvonix.data.model.response.DataResponse

class TieredCampaignsResponse : DataResponse<TieredCampaignsData>()
