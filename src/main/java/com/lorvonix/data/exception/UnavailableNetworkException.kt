/*
 * A BaseException whose message resource is the general network-connection error string.
 */
package com.lorvonix.data.exception

import com.lorvonix.R

class UnavailableNetworkException : BaseException() {
  override val messageResId: Int = R.string.common_network_connection_exception
}
