/*
 * Tracks the session's preferred navigation map type. It is cleared when the session is not
 * authenticated; otherwise it is taken from the profile preferences, and kept unchanged when those
 * are null.
 */
package app.manager

import com.lorvonix.domain.model.NavigationMapType

class NavigationMapSync : SessionManager2.SessionListener {
  var navigationMapType: NavigationMapType? = null


  override fun onSessionChanged(sessionManager: SessionManager2) {
    if (!sessionManager.isAuthenticated()) {
      navigationMapType = null
    } else {
      val nav = sessionManager.profile?.preferences
      if (nav != null){
        navigationMapType = nav.navigation
      }
    }
  }
}
