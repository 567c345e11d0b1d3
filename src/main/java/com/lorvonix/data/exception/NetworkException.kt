/*
 * A BaseException whose message resource is the offline network-connection string, with its other
 * fields left null.
 */
package com.lorvonix.data.exception

import com.lorvonix.R

class NetworkException : BaseException() {
  override val messageResId: Int = R.string.common_network_connection_exception_offline
}
