package com.dranebex.core.repository

import android.content.Context

/**
 * Keeps the tracking token that identifies the customer's session to the chat server, across app
 * restarts.
 */
class KusTrackingTokenRepository(context: Context) {

    private val preferences =
        context.getSharedPreferences("kus_tracking_token", Context.MODE_PRIVATE)

    @Volatile
    var trackingToken: String? = preferences.getString(KEY_TRACKING_TOKEN, null)
        set(value) {
            field = value
            preferences.edit().putString(KEY_TRACKING_TOKEN, value).apply()
        }

    fun clear() {
        trackingToken = null
    }

    companion object {
        private const val KEY_TRACKING_TOKEN = "tracking_token"
    }
}
