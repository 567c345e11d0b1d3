package app.campaign

/**
 * One praise badge of the driver's feedback: its [name], its image and how many times it was
 * given ([count]; the avatar shows the count only when it is above one).
 */
data class CampaignInfo(
    @JvmField val name: String?,
    @JvmField val count: Int,
    @JvmField val imageUrl: String?
)
