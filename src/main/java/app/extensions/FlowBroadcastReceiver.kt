package app.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * BroadcastReceiver that forwards every received Intent to the given ProducerScope.
 *
 * @param producerScopeWeak scope of the flow which receives the broadcast Intents.
 */
public class FlowBroadcastReceiver(private val producerScopeWeak: ProducerScope<Intent>) : BroadcastReceiver()
{
    override fun onReceive(context: Context, intent: Intent)
    {
        // onReceive runs on the main thread and blocks here while the channel is full. On a closed
        // channel the Intent is dropped.
        producerScopeWeak.trySendBlocking(intent)
    }
}
