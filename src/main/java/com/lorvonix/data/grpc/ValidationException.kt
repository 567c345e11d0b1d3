/*
 * A BaseException whose description is the non-null message passed in, narrowed to String.
 */
package com.lorvonix.data.grpc

import com.lorvonix.data.exception.BaseException

class ValidationException(
    val msg: String
) : BaseException() {
  override val description: String
    get() = msg
}
