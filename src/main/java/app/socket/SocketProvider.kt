/*
 * Manages one socket connection shared by the rooms a caller joins. Joining the first room
 * connects and leaving the last one disconnects. The socket is built lazily and discarded when the
 * access token changes. The connecting flag, a network checker and two coroutine jobs drive
 * reconnection, with a failure report after repeated attempts.
 */
package app.socket

import app.analytics.EventTracker
import connectivity.ConnectivityChecker
import app.events.AppEvents
import app.extensions.isTrue
import app.extensions.resetCounter
import json.JsonObjectHelper
import app.listeners.SharedSocketListener
import app.socket2.SocketConnection
import app.socket3.eventFlow
import app.socket3.rawEventFlow
import app.driver.TextValue as SocketIdHolder
import candidate.onboarding.CandidateFormState as Options
import io.socket.emitter.Emitter
import app.util.ResettableLazy
import app.util.UninitializedValue
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import broadcast.BroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import session.SessionStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The inherited AtomicBoolean marks the connection as wanted. joinRoom and destroy set it, and
 * disconnect clears it with getAndSet, so its teardown runs once each time the flag is set.
 */
@Instrumented
class SocketProvider(
    @JvmField val options: Options,
    val socketID: SocketIdHolder,
    val broadcasts: BroadcastManager,
    @JvmField val tokenProvider: SessionStore,
    val coroutineScope: CoroutineScope,
    val analytics: EventTracker,
    val networkStatus: ConnectivityChecker
) : AtomicBoolean(false) {

    var autoReconnectJob: Job? = null
    var networkDownJob: Job? = null
    /**
     * Setting cachedValue to UninitializedValue, or calling reset, makes the next access invoke
     * SocketInitializer again.
     */
    val lazySocket = ResettableLazy<SocketConnection> { SocketInitializer(this, 0).invoke() as SocketConnection }

    @JvmField val pendingEmits = ConcurrentHashMap<String, ConcurrentLinkedQueue<Emitter.Listener>>()

    val rooms = mutableSetOf<String>()
    @JvmField val connecting = AtomicBoolean(false)
    val reconnectAttempts = AtomicInteger(0)

    val connectListener = ConnectedListener(this)
    val disconnectListener = DisconnectListener(this)
    val connectErrorListener = ConnectErrorListener(this)
    val reconnectListener = ReconnectListener(this)
    val pingListener = PingListener()
    val reconnectAttemptListener = TimeoutListener(this)
    val reconnectErrorListener = ForceReconnectListener(this)
    val pongListener = PongListener()
    val messageListener = NoOpListener()
    val errorListener = PopupAction(this, 0)
    val sharedListener = SharedSocketListener(this, 3)
    val closeListener = ErrorHandler()
    val ackQueue = UpgradeLogListener()
    val upgradeHandler = UpgradeListener(this)
    val upgradeErrorHandler = UpgradeErrorListener(this)

    /**
     * Run after a forced disconnect: drops the cached socket and connects with a freshly built one.
     */
    val reconnect: () -> Unit = {
        lazySocket.reset()
        connect()
    }

    fun joinRoom(roomId: String) {
        if (rooms.add(roomId)) {
            LogInstrumentation.d("SocketProvider", "add $rooms")
            // Only the step from zero rooms to one can start a connection, and only when the
            // provider was not already wanted and the connecting flag is clear.
            if (rooms.size == 1) {
                LogInstrumentation.d("SocketProvider", "Created")
                if (!getAndSet(true) && !connecting.get()) connect()
            }
        }
    }

    /**
     * With no access token, the provider tears down and sends an empty event. Reading socket.token
     * builds a socket if none is cached yet.
     */
    fun connect() {
        tokenProvider.accessToken?.let { token ->
            // A changed token needs a freshly built socket
            if (socket.token.value != token) {
                lazySocket.cachedValue = UninitializedValue
            }
            socket.socket.connect()
        } ?: run {
            disconnect()
            AppEvents.reporter.send(emptyMap<String, String>())
        }
    }

    fun setConnecting(status: Boolean) {
        // Because `and` evaluates both sides, the flag is updated even when the provider is not
        // wanted. The branch runs only when the flag actually flipped and the provider is wanted.
        if (connecting.compareAndSet(!status, status) and get()) {
            if (status) disconnectThen {}
            else if (rooms.isNotEmpty()) reconnectIfNeeded()
        }
    }

    fun reconnectIfNeeded() {
        // Reading socket builds one if none is cached, so this call can create a connection from
        // scratch.
        if (socket.socket.connected()) return
        connect()
    }

    fun disconnectThen(callback: () -> Unit) {
        // When no socket has been built yet, nothing happens and callback is never called.
        if (lazySocket.isInitialized()) {
            if (socket.socket.connected()) {
                // A connected socket defers callback to its next disconnect event. An unconnected
                // one runs it right away.
                socket.socket.once(
                    "disconnect", RunnableListener(callback)
                )
                socket.socket.disconnect()
            } else {
                socket.socket.disconnect()
                callback()
            }
        }
    }

    fun disconnect() {
        // Repeated calls do nothing until the provider is wanted again. The built socket is
        // dropped so the next connect builds a new one.
        if (getAndSet(false)) {
            if (lazySocket.isInitialized()) {
                lazySocket.value.socket.disconnect()
                lazySocket.cachedValue = UninitializedValue
            }
            connecting.set(false)
            socketID.value = null
        }
    }

    /**
     * Marks the provider wanted, stops both jobs and the attempt count, and clears timestampCache
     * once it reaches cacheSize. It then publishes the socket id and attaches the upgrade
     * listeners. A failure while attaching them is only printed.
     */
    fun destroy() {
        set(true)
        autoReconnectJob?.cancel()
        networkDownJob?.cancel()
        reconnectAttempts.resetCounter()
        socket.run {
            timestampCache.apply {
                if (size >= cacheSize) clear()
            }
        }
        socket.socket.id().let {
            LogInstrumentation.d("SocketProvider", "id: $it")
            socketID.value = it
        }
        try {
            socket.engine.value.on("upgrading", ackQueue)
            socket.engine.value.on("upgrade", upgradeHandler)
            socket.engine.value.on("upgradeError", upgradeErrorHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val socket get() = lazySocket.value

    fun emit(body: JsonObjectHelper, event: String) {
        LogInstrumentation.d("SocketProvider", "Emit: $body")
        socket.socket.emit(event, body)
    }

    fun leaveRoom(roomId: String) {
        rooms.remove(roomId)
        LogInstrumentation.d("SocketProvider", "remove $rooms")
        if (rooms.isEmpty()) {
            LogInstrumentation.d("SocketProvider", "Cleared")
            disconnect()
        }
    }

    /**
     * When offline, starts one watcher that reconnects whenever the network reports true. When
     * online, schedules a reconnect 3 s later. The counter lets old values 0 to 3 through, so the
     * fifth call tracks SocketSwitchFailed, resets, cancels both jobs and broadcasts 1.
     */
    fun scheduleAutoReconnect() {
        if (!networkStatus.connection()) {
            if (!(networkDownJob?.isActive).isTrue()) {
                networkDownJob = coroutineScope.launch {
                    networkStatus.getNetworkState().collect {
                        if (it) reconnectIfNeeded()
                    }
                }
            }
        }
        // This online path is skipped while the network watcher is still active.
        if (networkStatus.connection() && !(networkDownJob?.isActive).isTrue()
            && !(autoReconnectJob?.isActive).isTrue()
        ) {
            if (reconnectAttempts.getAndIncrement() > 3) {
                trackEvent("SocketSwitchFailed", emptyMap())
                reconnectAttempts.resetCounter()
                autoReconnectJob?.cancel()
                networkDownJob?.cancel()
                broadcasts.send(1)
                return
            }
            autoReconnectJob?.cancel()
            autoReconnectJob = coroutineScope.launch {
                delay(3000)
                reconnectIfNeeded()
            }
        }
    }

    fun trackEvent(eventName: String, params: Map<String, String>) {
        analytics.logEvent(eventName, params)
    }

    // Each collection binds to the socket current then: connect() rebuilds it when the token changed (login).
    fun observe(event: String) = flow { emitAll(socket.socket.eventFlow(event)) }

    /**
     * Binds to the socket at collection time, like observe, but uses rawEventFlow.
     */
    fun observeRaw(event: String) = flow { emitAll(socket.socket.rawEventFlow(event)) }

    /** The raw arguments of each [event] frame, for the flows that parse them. */
    @Suppress("UNCHECKED_CAST")
    fun observeEventFlow(event: String): Flow<Array<Any>> = flow { emitAll(socket.socket.eventFlow(event)) } as Flow<Array<Any>>

    companion object {
        /** Read by NoOpListener only. */
        const val stable = 0
    }
}
