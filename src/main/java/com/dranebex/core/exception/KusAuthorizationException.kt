package com.dranebex.core.exception

/**
 * The server refused the customer's session (not logged in, or the token expired).
 */
class KusAuthorizationException(message: String? = null) : Exception(message)
