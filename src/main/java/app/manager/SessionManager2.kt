package app.manager

import app.analytics.EventTracker
import broadcast.BroadcastManager
import app.extensions.isTrue
import app.session.SessionManagerApi
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeIconDTO
import com.lorvonix.domain.model.uimodel.ProfileUIModel
import session.SessionStore

class SessionManager2(
  val options: CandidateFormState,
  val analytics: EventTracker,
  private val broadcasts : BroadcastManager,
  val tokenProvider : SessionStore,
) : SessionManagerApi {
  /**
   * A set, so adding the same listener twice still notifies it once per change.
   */
  val listeners = mutableSetOf<SessionListener>()
  var profile: ProfileUIModel? = null

  // Falls back to 7000 when the profile has no value or the value is zero
  fun getTimeoutMillis(): Int = profile?.bonusRange?.takeUnless { it == 0 } ?: 7000

  fun getLoyaltyDegreeIcon(): LoyaltyDegreeIconDTO? {
    val loyaltyDegree = profile?.let { profile?.loyaltyDegree }
    // Null unless isShowLoyalty is true and a loyalty degree is set; also null when no icon has
    // that degreeId.
    return profile?.takeIf { profile?.showLoyalty.isTrue() }?.takeIf { loyaltyDegree != null }
      ?.let { options.loyaltyIcons.find { icon -> icon.degreeId == loyaltyDegree!! } }
  }

  val driverName: String?
    get() = profile?.driver?.nameSurname

  val isBioVerified: Boolean
    get() = profile?.bioVerificationControl?.isReferencePhotoExist.isTrue()

  override fun clearSession() {
    // Tokens are cleared before listeners run, so isAuthenticated() is already false when they are
    // notified.
    tokenProvider.clear()
    analytics.flush()
    profile = null
    listeners.forEach { it.onSessionChanged(this@SessionManager2) }
    broadcasts.sendSessionExpired()
  }

  fun addListener(listener: SessionListener) {
    // Called once before registering, so a new listener sees the current session state
    // immediately.
    listener.onSessionChanged(this)
    listeners.add(listener)
  }

  fun isAuthenticated(): Boolean {
    return tokenProvider.hasAccessToken() && tokenProvider.hasDriverId()
  }

  // Names other call sites use for the same session state.

  fun isLoggedIn(): Boolean = isAuthenticated()

  /**
   * Face match (against the stored reference photo) applies once a reference photo exists;
   * otherwise bio verification is face recognition.
   */
  fun isFaceMatch(): Boolean = isBioVerified

  fun addSessionListener(listener: SessionListener) = addListener(listener)

  fun removeSessionListener(listener: SessionListener) {
    listeners.remove(listener)
  }

  interface SessionListener {
    fun onSessionChanged(sessionManager: SessionManager2)
  }
}
