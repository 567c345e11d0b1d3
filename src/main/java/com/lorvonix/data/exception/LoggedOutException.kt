/*
 * One shared BaseException instance whose only override is its own message resource.
 */
package com.lorvonix.data.exception

import com.lorvonix.R

object LoggedOutException : BaseException() {
  override val messageResId: Int = R.string.error_logged_out_exception
}
