/*
 * Converts socket error callbacks into a stream of Long triggers, logging each parsed error and
 * counting repeats of codes 6 and 8. The counters live on the shared TripEventsHub, so they
 * persist across collections and are shared with any other code using that hub.
 */
package app.trip5

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.event.SocketErrorEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import json.JsonObjectHelper

class SocketErrorThrottleFlow(
    private val upstream: Flow<Array<Any?>>,
    private val state: TripEventsHub
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(SocketErrorCollector(collector, state))
    }

    private class SocketErrorCollector(
        private val downstream: FlowCollector<Long>,
        private val state: TripEventsHub
    ) : FlowCollector<Array<Any?>> {

        override suspend fun emit(args: Array<Any?>) {
            // Only the first argument is read; a missing or non-text argument leaves errorJson
            // null.
            val rawError = args.firstOrNull()
            val errorJson = when (rawError) {
                is org.json.JSONObject -> rawError.toString()
                is String -> rawError
                else -> null
            }

            when (val event = GsonProvider.gson.fromJson(errorJson, SocketErrorEvent::class.java)) {
                null -> Unit
                else -> {
                    val returnCode = event.returnCode
                    val errorMessage = event.message
                    val socketProvider = state.socketProvider

                    socketProvider.trackEvent(
                        "SocketServiceError",
                        mapOf(
                            "errorCode" to returnCode.unboxIntOrZero().toString(),
                            "errorMessage" to errorMessage.orEmpty()
                        )
                    )

                    // Emits the current time once an error code has repeated often enough, otherwise 0
                    val trigger: Long = when (returnCode) {
                        // Code 6 fires on every fifth occurrence: with sentCounter at 4 the
                        // increment reaches 5, the counter resets to 0 and the current time is
                        // emitted; at 3 it becomes 4 and 0 is emitted.
                        6 -> {
                            state.sentCounter++
                            if (state.sentCounter >= 5) {
                                state.sentCounter = 0
                                System.currentTimeMillis()
                            } else {
                                0L
                            }
                        }
                        
                        // Code 8 emits "joinRoom" on the hub's socket events every time, before
                        // the check, and fires only when pendingCounter reaches 50.
                        8 -> {
                            state.pendingCounter++
                            state.socket.events.emit("joinRoom")
                            if (state.pendingCounter >= 50) {
                                state.pendingCounter = 0
                                System.currentTimeMillis()
                            } else 0L
                        }

                        else -> 0L
                    }
                    
                    // Each parsed error emits once, with 0 when nothing fired, so consumers must
                    // treat 0 as no trigger.
                    downstream.emit(trigger)
                }
            }
        }
    }
}
