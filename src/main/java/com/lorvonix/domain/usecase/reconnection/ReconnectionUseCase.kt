/*
 * Builds one reconnection status stream from five socket event names plus the polling provider's
 * connect flow. These are merged and then mapped through ReconnectionStatusFlow.
 */
package com.lorvonix.domain.usecase.reconnection

import com.lorvonix.domain.model.ReconnectionStatusType
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import app.socket.SocketProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import app.polling.PollingProvider

class ReconnectionUseCase(
    socketProvider: SocketProvider,
    pollingProvider: PollingProvider
) : BaseEventUseCase<ReconnectionStatusType, ReconnectionStatusType>() {

    /**
     * Each collection of this flow collects all six sources again and emits their events as they
     * arrive. "disconnect" events pass through but come out as UNKNOWN.
     */
    val subscribe: Flow<ReconnectionStatusType> = ReconnectionStatusFlow(
        merge(
            socketProvider.observeRaw("connect"),
            socketProvider.observeRaw("disconnect"),
            socketProvider.observeRaw("reconnect"),
            socketProvider.observeRaw("reconnecting"),
            socketProvider.observeRaw("reconnect_attempt"),
            pollingProvider.connect
        )
    )
}
