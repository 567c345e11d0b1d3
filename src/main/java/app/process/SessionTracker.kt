package app.process

/**
 * Holds the app's current session identifier.
 */
interface SessionTracker {
    /**
     * Nullable, so callers must handle having no current session.
     */
    fun getCurrentSessionId(): String?
    fun setSessionId(sessionId: String)
}
