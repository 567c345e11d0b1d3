/*
 * An IOException with no message, cause or data of its own.
 */
package com.lorvonix.data.exception

import java.io.IOException

class CouldNotRefreshTokenException : IOException()
