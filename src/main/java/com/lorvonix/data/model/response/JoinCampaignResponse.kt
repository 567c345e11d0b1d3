/*
 * Types the DataResponse payload of this wrapper as JoinCampaignData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.JoinCampaignData

class JoinCampaignResponse : DataResponse<JoinCampaignData>()
