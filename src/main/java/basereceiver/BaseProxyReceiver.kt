package basereceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.entrypoints.ReceiverEntryPoint
import com.lorvonix.receiver.DomainChannelSelectorReceiver
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager

/**
 * Base of DomainChannelSelectorReceiver: forwards the domain channel choice. Its fields are injected from the application component on the first broadcast,
 * before the subclass handles it.
 */
abstract class BaseProxyReceiver : BroadcastReceiver() {

    @Volatile
    private var injected = false
    private val injectedLock = Any()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (!injected) {
            synchronized(injectedLock) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as ReceiverEntryPoint)
                        .injectDomainChannelSelectorReceiver(this as DomainChannelSelectorReceiver)
                    injected = true
                }
            }
        }
    }
}
