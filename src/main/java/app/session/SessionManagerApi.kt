package app.session

/**
 * What the network layer needs from the session holder (SessionManager2): ending the session when
 * the tokens can no longer be refreshed.
 */
interface SessionManagerApi {
    fun clearSession()
}
