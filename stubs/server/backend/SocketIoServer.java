// Stand-in for the driver backend (a server that commands other machines; it is not rebuilt here).
// A small Engine.IO v4 / Socket.IO v5 server over the long-polling transport, enough for the app's
// io.socket:socket.io-client 2.1.1: handshake, heartbeat, the default namespace, events both ways.
// It offers no upgrade to websocket, so the client stays on polling.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class SocketIoServer implements HttpHandler {

    /** What the backend hears from the sockets. */
    interface Listener {
        /** Whether the token the client put into its query may open the default namespace. */
        boolean authorize(Session session);

        void onConnect(Session session);

        void onEvent(Session session, String event, JsonArray args);

        void onDisconnect(Session session);
    }

    static final String PATH = "/socket.io/";
    private static final char SEPARATOR = '\u001e';
    static final long PING_INTERVAL_MS = 25_000L;
    static final long PING_TIMEOUT_MS = 20_000L;
    /**
     * A long poll is held at most this long. The app's OkHttp client keeps the default 10 s read
     * timeout, so the poll is answered (with a noop) well before that.
     */
    private static final long POLL_HOLD_MS = 4_000L;

    static final class Session {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final String socketId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        final Map<String, String> query;
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        volatile boolean namespaceConnected;
        volatile boolean closed;
        volatile long lastSeen = System.currentTimeMillis();
        volatile long lastPing = System.currentTimeMillis();

        Session(Map<String, String> query) {
            this.query = query;
        }

        /** The access token the client put into its query (token=...), or null. */
        String token() {
            return query.get("token");
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Listener listener;
    private volatile boolean stopped;

    SocketIoServer(Listener listener) {
        this.listener = listener;
    }

    /** Sessions whose default namespace is connected. */
    List<Session> connectedSessions() {
        List<Session> out = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.namespaceConnected && !s.closed) out.add(s);
        }
        return out;
    }

    /** Emits 42["event", payload] to one session. */
    void emit(Session session, String event, JsonElement payload) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        if (payload != null) packet.add(payload);
        session.outbox.add("42" + packet);
    }

    /** Sends a Socket.IO DISCONNECT to every connected client and ends its Engine.IO session. */
    void disconnectAll() {
        for (Session s : sessions.values()) {
            s.outbox.add("41");
            s.outbox.add("1");
        }
    }

    void stop() {
        stopped = true;
        for (Session s : sessions.values()) {
            s.closed = true;
            s.outbox.add("1");
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            expireIdle();
            if (!"polling".equals(query.get("transport"))) {
                // Only polling is offered; the handshake never lists an upgrade.
                send(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}", "application/json");
                return;
            }
            String sid = query.get("sid");
            String method = ex.getRequestMethod();
            if (sid == null) {
                if (!"GET".equals(method)) {
                    send(ex, 400, "{\"code\":2,\"message\":\"Bad handshake method\"}", "application/json");
                    return;
                }
                Session session = new Session(query);
                sessions.put(session.sid, session);
                String open = "0{\"sid\":\"" + session.sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL_MS
                        + ",\"pingTimeout\":" + PING_TIMEOUT_MS + ",\"maxPayload\":1000000}";
                send(ex, 200, open, "text/plain; charset=UTF-8");
                return;
            }
            Session session = sessions.get(sid);
            if (session == null || session.closed) {
                send(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}", "application/json");
                return;
            }
            session.lastSeen = System.currentTimeMillis();
            if ("GET".equals(method)) {
                poll(ex, session);
            } else if ("POST".equals(method)) {
                String body = readBody(ex);
                for (String packet : split(body)) {
                    onEnginePacket(session, packet);
                }
                send(ex, 200, "ok", "text/html");
            } else {
                send(ex, 400, "{\"code\":2,\"message\":\"Bad request\"}", "application/json");
            }
        } finally {
            ex.close();
        }
    }

    private void poll(HttpExchange ex, Session session) throws IOException {
        List<String> packets = new ArrayList<>();
        try {
            long now = System.currentTimeMillis();
            long untilPing = Math.max(0L, session.lastPing + PING_INTERVAL_MS - now);
            // A real Engine.IO server keeps a poll open until it has a packet to send or a ping is
            // due; this stub answers after at most POLL_HOLD_MS and sends the noop packet 6 when
            // nothing arrived in that time.
            String first = stopped ? "1" : session.outbox.poll(Math.min(POLL_HOLD_MS, untilPing), TimeUnit.MILLISECONDS);
            if (first != null) packets.add(first);
            session.outbox.drainTo(packets);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (System.currentTimeMillis() - session.lastPing >= PING_INTERVAL_MS) {
            session.lastPing = System.currentTimeMillis();
            packets.add("2");
        }
        if (packets.isEmpty()) packets.add("6");
        if (packets.contains("1")) {
            closeSession(session);
        }
        session.lastSeen = System.currentTimeMillis();
        send(ex, 200, String.join(String.valueOf(SEPARATOR), packets), "text/plain; charset=UTF-8");
    }

    private void onEnginePacket(Session session, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        switch (type) {
            case '1': // close
                closeSession(session);
                break;
            case '2': // a ping from the client is answered with a pong
                session.outbox.add("3" + packet.substring(1));
                break;
            // A real Engine.IO v4 server closes a session whose pong does not arrive within
            // pingTimeout; here pongs are ignored, and a session only expires once no request has
            // come from it for pingInterval plus pingTimeout.
            case '3': // pong
                break;
            case '4': // message: a Socket.IO packet
                onSocketPacket(session, packet.substring(1));
                break;
            default:
                break;
        }
    }

    private void onSocketPacket(Session session, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        int i = 1;
        String namespace = "/";
        if (i < packet.length() && packet.charAt(i) == '/') {
            int comma = packet.indexOf(',', i);
            namespace = comma < 0 ? packet.substring(i) : packet.substring(i, comma);
            i = comma < 0 ? packet.length() : comma + 1;
        }
        int idStart = i;
        while (i < packet.length() && Character.isDigit(packet.charAt(i))) i++;
        String ackId = i > idStart ? packet.substring(idStart, i) : null;
        String data = packet.substring(i);
        String nsPrefix = "/".equals(namespace) ? "" : namespace + ",";
        switch (type) {
            // The CONNECT payload, the auth object that a real Socket.IO v5 server hands to its
            // middleware, is ignored here; authorization only looks at the query of the Engine.IO
            // handshake.
            case '0': // CONNECT
                if (!"/".equals(namespace)) {
                    session.outbox.add("44" + nsPrefix + "{\"message\":\"Invalid namespace\"}");
                    return;
                }
                if (!listener.authorize(session)) {
                    session.outbox.add("44{\"message\":\"unauthorized\"}");
                    return;
                }
                session.namespaceConnected = true;
                session.outbox.add("40{\"sid\":\"" + session.socketId + "\"}");
                listener.onConnect(session);
                break;
            case '1': // DISCONNECT
                if (session.namespaceConnected) {
                    session.namespaceConnected = false;
                    listener.onDisconnect(session);
                }
                break;
            case '2': // EVENT
                JsonArray args;
                try {
                    JsonElement parsed = JsonParser.parseString(data);
                    args = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
                } catch (RuntimeException e) {
                    args = new JsonArray();
                }
                if (args.size() > 0 && args.get(0).isJsonPrimitive()) {
                    String event = args.get(0).getAsString();
                    JsonArray rest = new JsonArray();
                    for (int k = 1; k < args.size(); k++) rest.add(args.get(k));
                    listener.onEvent(session, event, rest);
                }
                if (ackId != null) {
                    // A real server acknowledges with whatever arguments the handler passes to its
                    // callback; this stub always acknowledges with an empty argument list,
                    // whatever the listener did with the event.
                    session.outbox.add("43" + nsPrefix + ackId + "[]");
                }
                break;
            // Acks from the client (type 3) and binary events and acks (types 5 and 6), which a
            // real Socket.IO server decodes and delivers, are dropped here without a reply.
            default:
                break;
        }
    }

    private void closeSession(Session session) {
        session.closed = true;
        sessions.remove(session.sid);
        if (session.namespaceConnected) {
            session.namespaceConnected = false;
            listener.onDisconnect(session);
        }
    }

    /** A client that has not polled for a heartbeat period is gone. */
    private void expireIdle() {
        long limit = System.currentTimeMillis() - (PING_INTERVAL_MS + PING_TIMEOUT_MS);
        for (Session s : sessions.values()) {
            if (s.lastSeen < limit) closeSession(s);
        }
    }

    private static List<String> split(String body) {
        List<String> out = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= body.length(); i++) {
            if (i == body.length() || body.charAt(i) == SEPARATOR) {
                out.add(body.substring(start, i));
                start = i + 1;
            }
        }
        return out;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange ex, int code, String body, String contentType) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
