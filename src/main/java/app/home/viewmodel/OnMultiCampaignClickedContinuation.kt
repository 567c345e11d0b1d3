/*
 * Emits Closed on campaignEvents when the multi-campaign entry is clicked.
 */
package app.home.viewmodel

import bonus.flags.AldaVikDetail

suspend fun HomeViewModel.onMultiCampaignClicked() = campaignEvents.emit(AldaVikDetail.Closed)
