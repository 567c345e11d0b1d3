/*
 * Holds a SessionStore in memory where only the access token changes: saveAccessToken sets it,
 * clear nulls it, and hasAccessToken checks it. The candidate token stays as constructed. The
 * refresh token, driver id and location read null or false, and their setters do nothing.
 */
package session

/** Test helper: the driver's tokens held in memory. */
class InMemorySessionStore(var token: String? = null, private val candidateToken: String? = null) : SessionStore {
    override val accessToken get() = token
    override val refreshToken: String? = null
    override val driverId: String? = null
    override fun clear() { token = null }
    override fun saveAccessToken(accessToken: String) { token = accessToken }
    override fun saveRefreshToken(refreshToken: String) {}
    override fun saveDriverId(driverId: String) {}
    override fun hasAccessToken() = token != null
    override fun getLocationJson(): String? = null
    override fun hasDriverId() = false
    override fun getCandidateToken() = candidateToken
    override fun onDriverIdChanged(value: String) {}
}
