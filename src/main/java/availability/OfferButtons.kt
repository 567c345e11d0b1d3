package availability

import android.view.View

/**
 * The answer buttons of an offer overlay.
 */
class OfferButtons(
    val btnAccept: View,
    val btnReject: View,
    val btnShowDetail: View,
    val btnShowExtra: View
)
