package evnevo

import androidx.lifecycle.LiveData

/**
 * What the pre-trip bottom card binds: whether its details row (and divider) shows, whether its
 * action button is enabled, and the details text.
 */
class CardModel(
    @JvmField val detailsVisible: LiveData<Boolean>,
    @JvmField val actionEnabled: LiveData<Boolean>,
    @JvmField val detailsText: LiveData<String>,
)
