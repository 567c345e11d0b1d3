/*
 * Fills the loyalty toolbar from the session each time the session changes, but only for an
 * authenticated user; otherwise the toolbar is left as it was. For an authenticated user the name
 * and avatar are always set. The degree image, the status title and the text colour are set only
 * when a degree icon is present.
 */
package app.loyalty2

import android.view.View
import app.extensions.ImageRequestListener
import app.extensions.loadImage
import app.extensions.loadImageWithCallback
import app.manager.SessionManager2
import com.lorvonix.ui.loyalty.LoyaltyToolbar

class LoyaltyToolbarSessionListener(private val toolbar: LoyaltyToolbar) : SessionManager2.SessionListener {

    override fun onSessionChanged(sessionManager: SessionManager2) {
        if (sessionManager.isAuthenticated()) {
            val views = toolbar.views
            val subtitleView = views.headerSubtitle
            val imageView = views.imageView
            val titleView = views.headerTitle
            val avatarView = views.avatarView
            subtitleView.text = sessionManager.driverName
            // The photo URL may be null when there is no profile or driver, and a placeholder is
            // passed along with it.
            avatarView.loadImage(
                url = sessionManager.profile?.driver?.photoUrl,
                placeholder = lorvonix.feature.loyalty.R.drawable.ic_avatar_32_16,
                crop =  true
            )
            sessionManager.getLoyaltyDegreeIcon()?.let { loyaltyDegreeIconDTO ->
                imageView.loadImageWithCallback(loyaltyDegreeIconDTO.imageUrl, ImageRequestListener())
                titleView.apply {
                    text = loyaltyDegreeIconDTO.statusText
                    visibility = View.VISIBLE
                }
                loyaltyDegreeIconDTO.textColor?.let {
                    val color = it.toInt()
                    titleView.setTextColor(color)
                    subtitleView.setTextColor(color)
                }
            }
        }
    }
}
