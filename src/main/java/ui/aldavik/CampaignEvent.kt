/*
 * Request to open a campaign detail by id, with a join flag.
 */
package ui.aldavik

sealed interface CampaignEvent {
    data class OpenCampaignDetail(
        val id: String,
        val join: Boolean,
    ) : CampaignEvent
}
