/*
 * Request that names a campaign by id, built on BaseRequest.
 */
package com.lorvonix.data.model.request

class JoinCampaignRequest(val campaignId: String) : BaseRequest()
