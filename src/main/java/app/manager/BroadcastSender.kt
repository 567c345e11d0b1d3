/*
 * Sends app-wide notices as Android broadcasts. The widget availability state goes out as a global
 * broadcast through the Context. Session expiry, proxy updates and crashes go through
 * LocalBroadcastManager and reach only receivers in this process. The local manager is created on
 * first use.
 */
package app.manager

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import broadcast.BroadcastManager
import com.lorvonix.widget.availability.AvailabilityState

class BroadcastSender(
  @JvmField val context: Context,
) : BroadcastManager {
  private val broadcastManager by lazy { LocalBroadcastManager.getInstance(context) }

  /** The local broadcast manager, for receivers that send their own local broadcasts. */
  val localBroadcastManager: LocalBroadcastManager get() = broadcastManager

  override fun sendWidgetState(state: AvailabilityState) {
    context.sendBroadcast(Intent("com.lorvonix.WIDGET_STATE").putExtra("state", state))
  }

  override fun sendSessionExpired() {
    broadcastManager.sendBroadcast(Intent("session-expired"))
  }

  override fun sendProxyUpdate(proxy : Int){
    broadcastManager.sendBroadcast(Intent("domain-channels-updated").putExtra("proxy", proxy))
  }

  override fun sendAppCrash(){
    broadcastManager.sendBroadcast(Intent("app-crash"))
  }
}
