/*
 * Declares a singleton object with no members, so it holds no mapping logic.
 */
package com.lorvonix.domain.usecase.getcampaigndetail

object GetCampaignDetailResponseMapper
