package app.home.model

/**
 * One-off events the home screen handles once.
 */
sealed class HomeEvent {

    /** Opens the campaign detail; [isJoined] tells whether the driver already joined it. */
    data class OpenCampaignDetail(val campaignId: String, val isJoined: Boolean) : HomeEvent()
}
