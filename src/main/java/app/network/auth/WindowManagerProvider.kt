/*
 * Holds a single Moshi instance, built once per provider with default adapters only.
 */
package app.network.auth

import com.squareup.moshi.Moshi
import session.SessionStore

/**
 * The API's Moshi instance.
 */
class WindowManagerProvider(private val tokenProvider: SessionStore) {
    val moshi: Moshi = Moshi.Builder().build()
}
