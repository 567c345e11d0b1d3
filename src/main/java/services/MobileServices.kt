/*
 * Queries about the device's mobile service platform, one app's presence and NFC.
 */
package services

interface MobileServices {
    fun getProvider(): ServiceProvider
    fun isAppInstalled(): Boolean
    fun isGoogleServicesAvailable(): Boolean
    fun hasNfc(): Boolean
}
