/*
 * Declares a memberless singleton object with no fields or functions.
 */
package com.lorvonix.domain.usecase.getcampaignlist

object GetCampaignListResultMapper
