/*
 * Turns raw connection events, each a name with optional arguments, into ReconnectionStatusType
 * values. Each upstream item is logged and then emitted as exactly one status.
 */
package com.lorvonix.domain.usecase.reconnection

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.lorvonix.domain.model.ReconnectionStatusType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReconnectionStatusFlow(
    private val upstream: Flow<Pair<String, Array<*>?>>
) : Flow<ReconnectionStatusType> {
    override suspend fun collect(collector: FlowCollector<ReconnectionStatusType>) {
        upstream.collect {
            LogInstrumentation.d(
                TAG,
                "Connection Status: ${it.first}"
            )
            // Only the name decides the status, and the arguments are ignored. "connect" and
            // "reconnect" give CONNECTED, while "reconnecting" and "reconnect_attempt" give
            // WAITING_RECONNECT. Any other name, such as "disconnect", gives UNKNOWN.
            val type = when (it.first) {
                "connect" -> ReconnectionStatusType.CONNECTED
                "reconnect" -> ReconnectionStatusType.CONNECTED
                "reconnecting" -> ReconnectionStatusType.WAITING_RECONNECT
                "reconnect_attempt" -> ReconnectionStatusType.WAITING_RECONNECT
                else -> ReconnectionStatusType.UNKNOWN
            }
            collector.emit(type)
        }
    }

    companion object {
        private const val TAG = "SocketProvider"
    }
}
