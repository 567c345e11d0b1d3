/*
 * Exposes profile state, rating and availability, plus a suspend profile fetch.
 */
package app.profile

import state.ProfileState

interface ProfileSource {
    val settings: ProfileState
    val rating: Double?
    fun isAvailable(): Boolean?
    suspend fun fetchProfile()
}
