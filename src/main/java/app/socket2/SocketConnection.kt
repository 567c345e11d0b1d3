/*
 * Builds one socket.io client that sends userType and the session token in its query. Its polling
 * and websocket traffic both run through one OkHttp client with tracing, error and logging
 * interceptors and an in-memory cookie jar. Connect, disconnect and error events go to listener
 * objects, and each listener receives this connection. A capped timestamp map triggers the upgrade
 * fallback when it fills while the socket is disconnected.
 */
package app.socket2

import session.SessionStore
import com.lorvonix.data.model.entity.SocketTransportType
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import logging.HttpLogging
import okhttp3.OkHttpClient

class SocketConnection(
    socketUrl: String,
    @JvmField val tokenProvider: SessionStore,
    private val socketTransports: List<SocketTransportType>,
    private val upgrade: Boolean,
    @JvmField val upgradeErrorLimit: Int,
    val cacheSize: Int,
    private val socketUpgradeFallback: () -> Unit,
    private val socketConnectionFallback: () -> Unit,
    private val socketExceptionHandler: (Throwable) -> Unit
) {
    @JvmField var attemptCount = 0
    @JvmField var expiryTime = 0L
    /**
     * Read once, on first access inside socketIo during construction, so later token changes in
     * the store do not reach this connection's query.
     */
    val token = lazy { tokenProvider.accessToken }
    @JvmField internal val cookieJar = MemoryCookieJar()
    @JvmField val connectionFallback = socketConnectionFallback
    @JvmField val exceptionHandler = socketExceptionHandler
    @JvmField val errorPayload: Array<Any> = emptyArray()
    @JvmField val timestampCache = ExpiringLruMap<Long>(cacheSize) {
        // Runs on every putAndEvict. The upgrade fallback fires only when the map has reached
        // maxSize and the socket is not connected.
        if (it && !getSocket().connected()) socketUpgradeFallback()
    }
    private val attemptCounter = ThresholdTrigger(this)
    /**
     * Must stay below the fields that socketIo reads (token, cookieJar, attemptCounter and the
     * transport settings), because properties initialize in declaration order.
     */
    val socket = socketIo(socketUrl)
    val getSocket: () -> Socket by lazy {
        fun() = socket
    }
    /**
     * Any failure while building the options or the socket is rethrown by getOrThrow, so the
     * constructor itself throws.
     */
    private fun socketIo(
        socketUrl: String
    ) = runCatching {
        val token = token.value
        val options = IO.Options().apply {
            // An empty configured list falls back to both polling and websocket.
            this.transports = if (socketTransports.isEmpty()) transportNames
            else socketTransports.map {
                when (it) {
                    SocketTransportType.POLLING -> "polling"
                    SocketTransportType.WEBSOCKET -> "websocket"
                }
            }.toTypedArray()
            upgrade = this@SocketConnection.upgrade
            // Gives each SocketConnection its own Manager instead of a cached one for the same
            // URL.
            forceNew = true
            // A token of abc yields userType=2&token=abc; a null token leaves only userType=2.
            query =
                StringBuilder()
                    .append("userType=2")
                    .apply {
                        if (token != null) {
                            append("&token=$token")
                        }
                    }.toString()
            val errorInterceptor = ErrorReportingInterceptor(this@SocketConnection)
            val tracingInterceptor = TracingInterceptor(this@SocketConnection)
            cookieJar.clear()
            val okHttpClient = OkHttpClient().newBuilder()
                .addInterceptor(tracingInterceptor)
                .addInterceptor(errorInterceptor)
                .addInterceptor(HttpLogging.interceptor)
                .cookieJar(cookieJar)
                .build()
            // Polling requests and the websocket share this client, so both use the same
            // interceptors and cookies.
            callFactory = okHttpClient
            webSocketFactory = okHttpClient
        }
        IO.socket(socketUrl, options).apply {
            on("connecting", StartTimeRecorder(this@SocketConnection))
            on(Socket.EVENT_CONNECT, ElapsedTimeRecorder(this@SocketConnection))
            on(Socket.EVENT_DISCONNECT, DurationRecorder(this@SocketConnection))
            on(Socket.EVENT_CONNECT_ERROR, attemptCounter)

        }
    }.getOrThrow()
    /** The engine.io socket under the manager, where the transport upgrade events are emitted. */
    @JvmField val engine: Lazy<io.socket.engineio.client.Socket> = lazy { reflectedField.get(socket.io()) as io.socket.engineio.client.Socket }
    @JvmField val transportHandler = engine

    companion object {
        // Private Manager field opened up for reflective access
        private val reflectedField = Manager::class.java.getDeclaredField("engine").apply { isAccessible = true }
        @JvmField val transportNames = arrayOf("polling", "websocket")
    }

    /**
     * Holds at most [maxSize] timestamps, drops those older than five minutes on each insert
     * and tells [onFull] whether the map is full afterwards.
     */
    class ExpiringLruMap<T>(
        private val maxSize: Int,
        private val onFull: (isFull: Boolean) -> Unit
    ) :
        LinkedHashMap<Long, T>(maxSize) {
        private val maxAgeMillis = 300000L

        /**
         * Evicts the oldest-inserted entry once a put pushes size above maxSize, so size never
         * exceeds maxSize.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Long, T>?) =
            size > maxSize

        fun putAndEvict(value: T, key: Long) {
            // A zero-capacity map stores nothing and never calls onFull.
            if (maxSize == 0) return
            val now = System.currentTimeMillis()
            // Keys are read as epoch milliseconds. At a now of 400000, a key of 50000 is 350000
            // old and is removed. The filter copies the keys first, so removing entries does not
            // disturb the iteration.
            keys.filter { eventHash -> now - eventHash >= maxAgeMillis }.forEach { remove(it) }
            this[key] = value
            // With maxSize 3 and three unexpired entries, this reports true.
            onFull(size == maxSize)
        }
    }
}
