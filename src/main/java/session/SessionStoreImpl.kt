/*
 * Keeps the session's access token, refresh token and driver id in local storage, with in-memory
 * copies of the access token and driver id. The copies live in the companion object, so all
 * instances share them. Getters reread storage when a copy is null or empty, and saves and clears
 * update both the copy and storage. Location JSON is built on demand from stored values plus the
 * id last received through onDriverIdChanged.
 */
package session

import app.preferences.LocalStorage
import json.JsonObjectHelper

class SessionStoreImpl(
    private val localStorage: LocalStorage
) : SessionStore {

    /**
     * Fills the shared copies from storage at construction and replaces whatever an earlier
     * instance had cached.
     */
    init {
        cachedAccessToken = localStorage.accessToken
        cachedDriverId = localStorage.driverId
    }

    /**
     * Only getLocationJson reads this id, and it is never written to storage.
     */
    override fun onDriverIdChanged(id: String) {
        notifiedDriverId = id
    }

    override val accessToken: String?
        get() {
            if (cachedAccessToken.isNullOrEmpty()) {
                cachedAccessToken = localStorage.accessToken
            }
            return cachedAccessToken
        }

    override val refreshToken: String?
        get() = localStorage.refreshToken

    /**
     * Runs in order: access token first, then driver id, then the storage-wide session clear.
     */
    override fun clear() {
        clearAccessToken()
        clearDriverId()
        clearSession()
    }

    override fun saveAccessToken(token: String) {
        cachedAccessToken = token
        localStorage.saveAccessToken(token)
    }

    override fun saveRefreshToken(token: String) {
        localStorage.saveRefreshToken(token)
    }

    override fun saveDriverId(token: String) {
        cachedDriverId = token
        localStorage.saveDriverId(token)
    }

    override fun hasAccessToken() = !accessToken.isNullOrEmpty()

    /**
     * Falls back to the driver access token when no candidate token is stored, so it returns null
     * only when neither exists.
     */
    override fun getCandidateToken(): String? = localStorage.getCandidateAccessToken() ?: accessToken

    override fun getLocationJson(): String? {
        // Returns null when no location JSON is stored. Otherwise the return inside let leaves the
        // function with the extended JSON, and driverId is written from the last notified id on
        // every call.
        return localStorage.locationJson?.let {
            val json = JsonObjectHelper(it)
            // Coordinates are only added when both are known.
            localStorage.coordinates.apply {
                if (first != 0.0 && second != 0.0) {
                    json.putDouble(LATITUDE, first)
                    json.putDouble(LONGITUDE, second)
                }
            }
            json.putString(DRIVER_ID, notifiedDriverId)
            return json.toString()
        }
    }

    override val driverId: String?
        get() {
            if (cachedDriverId.isNullOrEmpty()) {
                cachedDriverId = localStorage.driverId
            }
            // None stored yet: the id is the access token's driverId claim, as JwtDriverId reads it.
            if (cachedDriverId.isNullOrEmpty() && hasAccessToken()) app.driver.JwtDriverId(this).driverId?.let { saveDriverId(it) }
            return cachedDriverId
        }

    private fun clearAccessToken() {
        cachedAccessToken = null
        localStorage.clearAccessToken()
    }

    private fun clearDriverId() {
        cachedDriverId = null
        localStorage.clearDriverId()
    }

    /**
     * Reads through the driverId getter, so it may derive and save the id as a side effect.
     */
    override fun hasDriverId() = !driverId.isNullOrEmpty()

    private fun clearSession() {
        localStorage.clearSession()
    }

    companion object {
        private var cachedAccessToken: String? = null
        private var cachedDriverId: String? = null
        private var notifiedDriverId: String? = null
        private const val LATITUDE = "lat"
        private const val LONGITUDE = "lon"
        private const val DRIVER_ID = "driverId"
    }
}
