/*
 * Contract for loading remote config flags and switching realtime update listening on and off.
 */
package app.ui.actions

interface RemoteConfigInterface {
    suspend fun activateAndFetch(): RemoteConfigFlags
    fun stopListening()
    fun startListening()
}
