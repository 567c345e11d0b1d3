package com.lorvonix.ui.deeplink

/**
 * Where a deep link route may open: over the main screen, over the trip screen, over either of
 * them (BOTH), or only while no driver is logged in.
 */
enum class DeepLinkScope {
    MAIN,
    TRIP,
    BOTH,
    LOGGED_OUT
}
