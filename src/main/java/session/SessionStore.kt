package session

import app.driver.JwtDriverId.JwtDriverIdListener

/**
 * Also a JwtDriverIdListener, so a store receives driver id changes as well as keeping saved
 * values.
 */
interface SessionStore : JwtDriverIdListener {

    val accessToken: String?

    val refreshToken: String?

    val driverId: String?

    fun clear()

    fun saveAccessToken(accessToken: String)

    fun saveRefreshToken(refreshToken: String)

    fun saveDriverId(driverId: String)

    fun hasAccessToken(): Boolean

    fun getLocationJson(): String?

    fun hasDriverId(): Boolean

    /** The candidate's access token; requests marked "Client: Candidate" carry it instead of the driver's. */
    fun getCandidateToken(): String?
}
