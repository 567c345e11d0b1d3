package com.dranebex.core.models.pubnub

/**
 * Presence of the customer, sent when the app comes to the foreground or leaves it.
 */
enum class KusPresenceEvent { ONLINE, OFFLINE }
