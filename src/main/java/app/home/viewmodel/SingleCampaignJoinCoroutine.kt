/*
 * Joins the campaign by id and returns the untyped result.
 */
package app.home.viewmodel

internal suspend fun singleCampaignJoinCoroutine(viewModel: HomeViewModel, id: String): Any? {
    return viewModel.joinAldaVikUseCase.executeApi(id)
}
