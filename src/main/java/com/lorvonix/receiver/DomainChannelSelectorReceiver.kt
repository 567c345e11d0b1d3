/*
 * Turns two custom broadcast actions into a proxy channel switch by passing the matching number to
 * sendProxyUpdate. A null context, a null intent or any other action does nothing.
 */
package com.lorvonix.receiver

import basereceiver.BaseProxyReceiver
import android.content.Context
import android.content.Intent
import app.manager.BroadcastSender
import javax.inject.Inject

class DomainChannelSelectorReceiver : BaseProxyReceiver() {

    @Inject lateinit var broadcastManager: BroadcastSender

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null) return

        // 0 selects the socket channel, 1 the polling channel
        when (intent?.action ?: return) {
            "com.lorvonix.receiver.SOCKET" -> broadcastManager.sendProxyUpdate(0)
            "com.lorvonix.receiver.POLLING" -> broadcastManager.sendProxyUpdate(1)
        }
    }
}
