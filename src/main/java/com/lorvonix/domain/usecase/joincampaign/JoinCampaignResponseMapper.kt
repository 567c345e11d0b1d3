/*
 * Declares an empty internal object with no members, usable only within its module.
 */
package com.lorvonix.domain.usecase.joincampaign

internal object JoinCampaignResponseMapper
