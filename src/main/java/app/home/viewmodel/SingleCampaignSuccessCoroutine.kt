/*
 * Opens this campaign's detail, flagged as coming from home.
 */
package app.home.viewmodel

internal suspend fun singleCampaignSuccessCoroutine(viewModel: HomeViewModel, id: String) {
    viewModel.openCampaignDetail(id, fromHome = true)
}
