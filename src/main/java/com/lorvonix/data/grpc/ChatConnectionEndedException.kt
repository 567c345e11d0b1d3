/*
 * A BaseException carrying only an optional description; every other field keeps its default.
 */
package com.lorvonix.data.grpc

import com.lorvonix.data.exception.BaseException

class ChatConnectionEndedException(
    override val description: String?
) : BaseException()
