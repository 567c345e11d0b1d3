package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import app.location2.ReceiverJobCompat

/**
 * Receiver registration for Android 13 and up, where a receiver must say whether other apps may
 * reach it. The soft-POS app's broadcasts come from outside, so the receiver is exported.
 */
object ReceiverCompat {

    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        ReceiverJobCompat.registerReceiverCompat(context, receiver, filter)
}
