/*
 * A BaseException that exposes the given word, possibly null, as its description.
 */
package com.lorvonix.data.grpc

import com.lorvonix.data.exception.BaseException

class InappropriateWordException(
    val word: String?
) : BaseException() {
  override val description: String?
    get() = word
}
