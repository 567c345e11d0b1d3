/*
 * An IOException with no message, cause or payload of its own.
 */
package com.lorvonix.data.exception

import java.io.IOException

class RefreshTokenNullBodyException : IOException()
