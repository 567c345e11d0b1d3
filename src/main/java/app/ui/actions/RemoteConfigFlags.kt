package app.ui.actions

/**
 * These defaults stay when a key is absent: features off, three offers.
 */
class RemoteConfigFlags {
    var sysaViaAvailable: Boolean = false
    var checkActiveService: Boolean = false
    var checkAnimationDurationScale: Boolean = false

    var tieredCampaigns: Boolean = false
    var tieredCampaignsHome: Boolean = false

    var maxOfferCount: kotlin.Double = 3.0

    /** Card payment offered in the call-centre sheet of the trip. */
    var isEnabled: Boolean = false
}
