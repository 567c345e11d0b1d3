package auth

/**
 * Gets a new access token when the server rejects the current one. Callers lock on this type, so
 * one refresh runs at a time.
 */
interface AuthLock {

    /**
     * Returns the new access token, already saved; throws CouldNotRefreshTokenException when the
     * session could not be renewed.
     */
    fun refreshToken(): String
}
