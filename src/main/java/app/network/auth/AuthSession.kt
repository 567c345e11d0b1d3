package app.network.auth

import auth.AuthLock
import session.SessionStore

/**
 * What the API client's interceptors share: the saved tokens and the way to renew them.
 */
class AuthSession(
    @JvmField val tokenStore: SessionStore,
    @JvmField val tokenRefresher: AuthLock
)
