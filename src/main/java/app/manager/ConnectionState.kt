/*
 * Holds a connected flag as a MutableStateFlow that starts at false and is exposed read-only as
 * connectedStateFlow, plus a TelephonyManager fetched from the context on first use.
 */
package app.manager

import android.content.Context
import android.telephony.TelephonyManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectionState(val context: Context) {
  val telephonyManager by lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }

  val connectedFlow = MutableStateFlow(false)
  val connectedStateFlow = connectedFlow.asStateFlow()
}
