package graphics.shape

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

/**
 * Registers receivers that must hear broadcasts from outside the app (the SMS retriever of Play
 * services). From API 33 that has to be said explicitly.
 */
object ReceiverRegistrar {

    fun register(context: Context, receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }
    }
}
