/*
 * The base for app errors: subclasses override the message resource, title, description or error
 * code; the defaults are the unknown-error message and nulls.
 */
package com.lorvonix.data.exception

import androidx.annotation.StringRes

import com.lorvonix.R

open class BaseException : Exception {
  /**
   * The cast selects the Throwable overload, so the exception has neither a cause nor a message.
   */
  constructor() : super(null as Throwable?)

  constructor(cause: Throwable?) : super(cause)

  @StringRes
  open val messageResId: Int = R.string.common_unknown_error
  open val title: String? = null
  open val description: String? = null
  open val errorCode: String? = null
}
