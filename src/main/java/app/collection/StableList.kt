package app.collection

import com.lorvonix.domain.model.uimodel.CampaignTierUiModel

/**
 * The tiers of a tiered campaign as the tier progress section takes them: the model's
 * [ImmutableList] of tiers.
 */
typealias StableList = ImmutableList<CampaignTierUiModel>
