/*
 * Keeps one shared WebSocket connection to a server and relays what arrives on it. The caller gets
 * the singleton from sharedInstance, calls init with the server URL and token to build the OkHttp
 * client and handshake request, sets listeners, and then calls connect. Frames go to the
 * MessageListener, and text frames whose type is mrz_result are also parsed into an
 * MRZResultSocketModel for the MRZ listener. The closing, closed and failure callbacks drop the
 * socket and call reconnect, which waits five seconds and connects again. close() detaches the
 * socket first, so its callbacks do not reconnect. The webSocket field is read and changed only
 * inside synchronized methods, so only one socket is current at a time.
 */
package networkmanager.v2;

import okio.ByteString;

import json.JsonObjectHelper;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.v2.model.socket.mrz.MRZResultSocketModel;

import java.util.concurrent.TimeUnit;

import networkmanager.v2.listener.MRZResultListener;
import networkmanager.v2.listener.SocketFailureListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * WebSocketManager is used for managing the WebSocket connection and receiving its messages.
 */
public final class WebSocketManager {
    public static final Companion Companion = new Companion();
    /**
     * messageHandler compares each text frame's type field with this value. The other three
     * constants are not matched in this class, so messages of those types reach only the
     * MessageListener.
     */
    public static final String MRZ_RESULT = "mrz_result";
    public static final String STEP_RESULT = "step_results";
    public static final String VALIDATION_RESULT = "validation_result";
    public static final String PROFILE_STATUS = "profile_status";


    /**
     * Volatile, so the double-checked locking in sharedInstance sees a fully built instance once
     * another thread has published it.
     */
    private static volatile WebSocketManager instance;
    private static final String TAG = WebSocketManager.class.getSimpleName();
    /**
     * init sets both request and client, and refreshConnection sets client again. connect needs
     * both, so init must run before the first connect.
     */
    private Request request;
    private OkHttpClient client;
    /**
     * Holds the socket opened by the latest connect, or null when none is open or it has been
     * released. A null value lets connect open a new socket.
     */
    private volatile WebSocket webSocket ;
    /**
     * Each listener may stay null; every call site checks it before invoking it.
     */
    private MessageListener messageListener;
    private SocketFailureListener failureListener;
    private MRZResultListener mrzListener;
    /**
     * Set true only when onOpen sees status 101. It is volatile so that isConnect, which takes no
     * lock, sees updates made on the socket's callback threads.
     */
    private volatile boolean connected;

    /**
     * Set WebSocketManager  config.
     *
     * @param wsServerUrl   WebSocket server URL.
     * @param token         Token is for Authorization
     * @return              this manager.
     */
    public final WebSocketManager init(String wsServerUrl, String token) {
        // Writes and reads time out after 5 s and connecting after 10 s. QueryInterceptor puts the
        // token into the URL of every request this client makes, including the handshake.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().writeTimeout(5,TimeUnit.SECONDS)
                .readTimeout(5,TimeUnit.SECONDS)
                .connectTimeout(10,TimeUnit.SECONDS)
                .addInterceptor(new QueryInterceptor(token));
        client = clientBuilder.build();
        // Only the URL is set here; the token reaches the handshake through the client's
        // interceptor.
        request = new Request.Builder().url(wsServerUrl).build();
        return this;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static WebSocketManager sharedInstance() {
        // The first check runs without locking. The second check, inside the lock, stops two
        // threads that both saw null from creating two instances.
        if (WebSocketManager.instance == null) {
            synchronized (WebSocketManager.class) {
                if (WebSocketManager.instance == null) {
                    WebSocketManager.instance = new WebSocketManager();
                }
            }
        }
        return WebSocketManager.instance;
    }

    public final void setListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public final void setFailureListener(SocketFailureListener failureListener) {
        this.failureListener = failureListener;
    }

    public final void setMRZListener(MRZResultListener mrzResultListener) {
        mrzListener = mrzResultListener;
    }

    /**
     * Parses the message type and forwards MRZ results to the MRZ listener.
     */
    private final void messageHandler(String message) throws JSONException {
        // Null text is ignored. Otherwise the JSON is parsed once to read its type, and for
        // mrz_result Gson parses it again in full into the model, using a new Gson for each such
        // message.
        if (message != null) {
            JsonObjectHelper messageJson = new JsonObjectHelper(message);
            String type = messageJson.getString("type");
            if (type.equals(MRZ_RESULT)) {
                MRZResultSocketModel model = GsonInstrumentation.fromJson(new Gson(), message, MRZResultSocketModel.class);
                // Read into a local so that the null check and the call use the same listener even
                // if setMRZListener runs in between.
                MRZResultListener listener = mrzListener;
                if (listener != null) {
                    listener.result(model);
                }
            }
        }
    }

    /**
     * Connect WebSocketServer.
     */
    public final synchronized WebSocketManager connect() {
        // A second call while connected or still connecting returns at once without opening
        // another socket.
        if (this.isConnect() || webSocket != null) {
            LogInstrumentation.i(TAG, "Socket connected");
            return this;
        } else {
            // newWebSocket returns at once and connects in the background. Because connect holds
            // the lock while assigning the field, a callback's isCurrent or release waits until
            // the field is set, and callbacks compare their socket with it to tell whether they
            // belong to the current connection.
            webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    super.onOpen(webSocket, response);
                    // A socket that close() replaced while it was connecting is left to close.
                    if (!WebSocketManager.this.isCurrent(webSocket)) {
                        return;
                    }
                    LogInstrumentation.d(TAG, "open:" + response.code());
                    // 101 is the HTTP Switching Protocols status of a completed WebSocket upgrade;
                    // any other code counts as a failed open.
                    if (response.code() == 101) {
                        WebSocketManager.this.connected = true;
                    } else {
                        WebSocketManager.this.connected = false;
                    }
                    if (!WebSocketManager.this.connected) {
                        LogInstrumentation.i(WebSocketManager.TAG, "Socket connection is failed, response code: " + response.code());
                        // Reconnects only if this socket was still current. If close() or another
                        // callback released it first, no second reconnect starts.
                        if (WebSocketManager.this.release(webSocket)) {
                            WebSocketManager.this.reconnect();
                        }
                    } else {
                        LogInstrumentation.i(WebSocketManager.TAG, "Socket connection is success.");

                        if (WebSocketManager.this.messageListener != null) {
                            MessageListener listener = WebSocketManager.this.messageListener;
                            listener.onConnectSuccess();
                        }
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    super.onMessage(webSocket, bytes);
                    try {
                        if (WebSocketManager.this.messageListener != null) {
                            MessageListener listener = WebSocketManager.this.messageListener;
                            // Binary frames are decoded as UTF-8 and passed only to the
                            // MessageListener, not to messageHandler, so MRZ results are
                            // recognised only in text frames.
                            listener.onMessage(bytes.utf8());
                        }
                    } catch (JSONException e) {
                        // A JSONException from the listener is rethrown unchecked on the socket's
                        // callback thread.
                        throw new RuntimeException(e);
                    }
                    LogInstrumentation.d(WebSocketManager.TAG, "Message is fetched as byte string");
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    super.onMessage(webSocket, text);
                    try {
                        if (WebSocketManager.this.messageListener != null) {
                            MessageListener listener = WebSocketManager.this.messageListener;
                            listener.onMessage(text);
                        }

                        // Runs after the MessageListener, so the general listener sees every text
                        // frame before MRZ parsing; a JSONException from either one is rethrown
                        // unchecked.
                        WebSocketManager.this.messageHandler(text);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    LogInstrumentation.d(WebSocketManager.TAG, "Message is fetched as string ");
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    super.onClosing(webSocket, code, reason);
                    // The failure listener gets the close code, then onClose fires and a reconnect
                    // follows. Only the current socket gets this far: one that close() replaced
                    // neither refreshes nor reconnects, and onClosed after onClosing is ignored.
                    if (!WebSocketManager.this.release(webSocket)) {
                        return;
                    }
                    WebSocketManager.this.connected = false;
                    LogInstrumentation.e(WebSocketManager.TAG, "Socket connection is closing: code: " + code + " reason: " + reason);
                    if (WebSocketManager.this.failureListener != null) {
                        SocketFailureListener listener = WebSocketManager.this.failureListener;
                        if (listener != null) {
                            listener.onFailure(code);
                        }
                    }
                    if (WebSocketManager.this.messageListener != null) {
                        MessageListener listener = WebSocketManager.this.messageListener;
                        listener.onClose();
                    }
                    // reconnect sleeps five seconds on this callback thread before connecting
                    // again.
                    WebSocketManager.this.reconnect();
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    super.onClosed(webSocket, code, reason);
                    // This check passes with a current socket only when onClosing did not run for
                    // it first. In that case the callback clears the state, reports onClose
                    // without a failure code, and reconnects.
                    if (!WebSocketManager.this.release(webSocket)) {
                        return;
                    }
                    WebSocketManager.this.connected = false;
                    LogInstrumentation.e(WebSocketManager.TAG, "Socket connection is closed code: " + code + " reason: " + reason);
                    if (WebSocketManager.this.messageListener != null) {
                        MessageListener listener = WebSocketManager.this.messageListener;
                        listener.onClose();
                    }
                    WebSocketManager.this.reconnect();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    super.onFailure(webSocket, t, response);
                    // A failure of a socket that close() or an earlier callback has already
                    // released is ignored.
                    if (!WebSocketManager.this.release(webSocket)) {
                        return;
                    }

                    // Only a Retrofit HttpException carries a status code to log; any other
                    // throwable logs only its message below.
                    if (t instanceof HttpException) {
                        int errorCode = ((HttpException)t).code();
                        String errorMessage = "Socket connection failed, errorCode: " + errorCode;
                        LogInstrumentation.w(WebSocketManager.TAG, errorMessage);
                    }
                    // response is null when the failure happened without an HTTP reply, such as a
                    // network error before the handshake.
                    if ((response != null)) {
                        LogInstrumentation.i(WebSocketManager.TAG, "Socket connection failed：" + response.message());
                    }
                    LogInstrumentation.i(WebSocketManager.TAG, "Socket connection throwable：" + t.getMessage());
                    WebSocketManager.this.connected = false;
                    if (WebSocketManager.this.messageListener != null) {
                        MessageListener listener = WebSocketManager.this.messageListener;
                        listener.onConnectFailed();
                    }
                    // This path reports onConnectFailed rather than onClose before it retries.
                    WebSocketManager.this.reconnect();
                }
            });
            return this;
        }
    }

    /**
     * Reconnect WebSocketServer 5 seconds later.
     */
    public final void reconnect() {
        // Not synchronized, so the five-second sleep holds no lock. connect then takes the lock
        // and returns at once if a socket already exists. When this is called from a socket
        // callback, that callback's thread is blocked for the wait.
        try {
            Thread.sleep(5000L);
            this.connect();
        } catch (InterruptedException e) {
            // An interrupt during the wait only prints the stack trace, and no connection attempt
            // is made.
            e.printStackTrace();
        }

    }

    /**
     * True while the socket is the one connect() opened last and close() has not dropped.
     */
    private synchronized boolean isCurrent(WebSocket socket) {
        return socket == webSocket;
    }

    /**
     * Forgets the socket if it is still the current one, so that connect() opens a new one.
     * Returns false for a socket that close() or a newer connect has already replaced.
     */
    private synchronized boolean release(WebSocket socket) {
        if (socket != webSocket) {
            return false;
        }
        webSocket = null;
        return true;
    }

    /**
     * Reads the volatile flag without locking. It stays false while a socket is still connecting,
     * which is why connect also checks webSocket.
     */
    public final boolean isConnect() {
        return connected;
    }

    /**
     * Disconnect WebSocketServer.
     */
    public final synchronized void close() {
        try {
            WebSocket wSocket = webSocket;
            // Cleared inside the lock before closing, so this socket's later callbacks find it no
            // longer current and neither notify nor reconnect.
            webSocket = null;
            connected = false;
            if (wSocket != null) {
                // close returns false when the socket is already closing, closed or cancelled, and
                // cancel then drops it at once. Code 1001 is the WebSocket going-away status.
                if (!wSocket.close(1001, "The client actively closes the connection ")) {
                    wSocket.cancel();
                }
            }
        } catch (Throwable throwable) {
            // Any error while closing is logged and swallowed; by this point the fields are
            // already cleared.
            LogInstrumentation.d(TAG, "Closing the socket is failed due to: " + throwable);
        }
    }


    /**
     * Reconnect with new token.
     */
    public final WebSocketManager refreshConnection(String refreshToken) {
        // close() clears connected, so connect() below opens a new socket.
        this.close();
        // Uses the same timeouts as init. Only the token changes; the handshake request and its
        // URL from init are reused.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .writeTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(5L, TimeUnit.SECONDS)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(new QueryInterceptor(refreshToken));
        this.client = clientBuilder.build();
        this.connect();
        return this;
    }

    /**
     * Holds no state or methods; the static Companion field is the instance created here.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
