package app.extensions

import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Each collection registers its own receiver for all the given actions and unregisters it when
 * collection ends or is cancelled.
 */
public fun Array<String>.registerReceiverAsFlow(context: Context): Flow<Intent> {
    return callbackFlow {
        val flowBroadcastReceiver = FlowBroadcastReceiver(this)
        val intentFilters = IntentFilter()
        this@registerReceiverAsFlow.forEach { action: String -> intentFilters.addAction(action) }

        // The flag Context.RECEIVER_NOT_EXPORTED has the value 0x4 and
        // is available from API level 33. It keeps the receiver from being
        // exported to other applications on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                flowBroadcastReceiver, intentFilters, Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(flowBroadcastReceiver, intentFilters)
        }

        // awaitClose suspends until the flow closes, which keeps the receiver registered for the
        // whole collection.
        awaitClose { context.unregisterReceiver(flowBroadcastReceiver) }
    }
}
