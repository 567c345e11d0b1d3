/*
 * Reads the driver id from a claim in the session access token and caches it in a companion field
 * that every instance shares. The token is parsed only while that cache is null or empty, and
 * listeners are notified when a non-empty id is first found.
 */
package app.driver

import app.logging.ErrorLogger
import com.auth0.android.jwt.JWT
import session.SessionStore
import java.util.HashSet

/**
 * Token based driver id storage
 */
class JwtDriverId(val tokenSource: SessionStore) {
    val listeners = HashSet<JwtDriverIdListener>(2)

    val driverId: String?
        get() {
            // Once the cache is set, later tokens are not parsed here, so a changed claim is not
            // picked up.
            if (cachedDriverId.isNullOrEmpty()) {
                try {
                    val locationJwt = tokenSource.accessToken
                    if (locationJwt != null) {
                        val claim = JWT(locationJwt)
                        val value = claim.getClaim("driverId").asString()
                        if (!value.isNullOrEmpty()) {
                            cachedDriverId = value
                            listeners.forEach {
                                it.onDriverIdChanged(value)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If the token is malformed or the claim is missing, the error is logged and
                    // the getter returns the cache, which may still be null.
                    ErrorLogger.log(e)
                }
            }
            return cachedDriverId
        }

    fun hasDriverId(): Boolean {
        return !driverId.isNullOrEmpty()
    }

    override fun toString(): String {
        return driverId ?: String()
    }

    interface JwtDriverIdListener {
        fun onDriverIdChanged(value: String)
    }

    companion object {
        // Shared by all instances
        @JvmField
        var cachedDriverId: String? = null
    }
}
