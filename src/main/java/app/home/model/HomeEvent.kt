package app.home.model

/**
 * One-off events the home screen handles once.
 */
sealed class HomeEvent {

    /** Opens the campaign detail; [fromHome]: from the home toolbar, which joins a joinable campaign itself. */
    data class OpenCampaignDetail(val campaignId: String, val fromHome: Boolean) : HomeEvent()
}
