/*
 * A BaseException with no fields or overrides; only its type carries meaning.
 */
package com.lorvonix.data.grpc

import com.lorvonix.data.exception.BaseException

class RestartStreamException : BaseException()
