/*
 * Emits Unavailable on campaignEvents when the loyalty entry is clicked.
 */
package app.home.viewmodel

import bonus.flags.AldaVikDetail

suspend fun HomeViewModel.onLoyaltyClicked() = campaignEvents.emit(AldaVikDetail.Unavailable)
