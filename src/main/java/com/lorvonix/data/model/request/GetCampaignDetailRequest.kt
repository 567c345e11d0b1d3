/*
 * Holds the id of one campaign and extends the empty BaseRequest.
 */
package com.lorvonix.data.model.request

class GetCampaignDetailRequest(

    val campaignId: String,
): BaseRequest()
