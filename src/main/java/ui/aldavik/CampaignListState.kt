/*
 * Stateless list phases; the view model starts at Loading and sets Error on first-page failures.
 */
package ui.aldavik

sealed interface CampaignListState {
    object Idle : CampaignListState
    object Error : CampaignListState
    object Loading : CampaignListState
}
