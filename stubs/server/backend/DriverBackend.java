// Stand-in for the driver backend (a server that commands other machines; it is not rebuilt here).
// One process on 127.0.0.1 with a free port: REST (the app's Retrofit interfaces) and Socket.IO
// (Engine.IO v4 polling, path /socket.io/) on one HttpServer, and the gRPC chat on a second port.
// Tests start it with new DriverBackend(...).start(); by hand: java ... backend.DriverBackend
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class DriverBackend implements AutoCloseable {

    public static final String DEFAULT_EMAIL = "driver@example.com";
    public static final String DEFAULT_PASSWORD = "secret";

    /** An event waiting for a channel: what the socket emits and what a poll answer carries. */
    private static final class Pending {
        final String event;
        final JsonElement socketPayload;
        final JsonElement pollPayload;

        Pending(String event, JsonElement socketPayload, JsonElement pollPayload) {
            this.event = event;
            this.socketPayload = socketPayload;
            this.pollPayload = pollPayload;
        }
    }

    private final BackendApi api;
    private final ChatService chat;
    private final SocketIoServer socketIo;
    private final int requestedPort;
    private final int requestedGrpcPort;
    private final List<Pending> driverQueue = new ArrayList<>();
    private final List<Pending> tripQueue = new ArrayList<>();
    private HttpServer http;
    /**
     * Issues the identity service's token for a driver's profile id (what the app's identity SDK logs in with, e.g.
     * amaniserver.AmaniServer::customerToken); null gives a placeholder the SDK cannot decode.
     */
    public volatile java.util.function.Function<String, String> amaniTokens;
    private ExecutorService executor;
    private volatile int port = -1;
    private volatile int grpcPort = -1;

    /** Driver from the system properties backend.email / backend.password, else driver@example.com / secret. */
    public DriverBackend() {
        this(System.getProperty("backend.email", DEFAULT_EMAIL), System.getProperty("backend.password", DEFAULT_PASSWORD));
    }

    /**
     * @param login    what the app sends as LoginRequest.gsm (the login screen's first field)
     * @param password the plain password; the app sends its MD5 hex, both forms are accepted
     */
    public DriverBackend(String login, String password) {
        this(login, password, Integer.getInteger("backend.port", 0), Integer.getInteger("backend.grpcPort", 0));
    }

    /** Ports 0 pick free ones. */
    public DriverBackend(String login, String password, int port, int grpcPort) {
        this.requestedPort = port;
        this.requestedGrpcPort = grpcPort;
        this.api = new BackendApi(this, login, password);
        this.chat = new ChatService(api::templateText);
        this.socketIo = new SocketIoServer(new SocketIoServer.Listener() {
            @Override
            public boolean authorize(SocketIoServer.Session session) {
                return api.acceptsToken(session.token());
            }

            @Override
            public void onConnect(SocketIoServer.Session session) {
                flushTo(session);
            }

            @Override
            public void onEvent(SocketIoServer.Session session, String event, JsonArray args) {
                api.driverSocketEvent(event, args);
            }

            @Override
            public void onDisconnect(SocketIoServer.Session session) {
                // the driver's events wait in the queues until a channel takes them
            }
        });
    }

    public synchronized DriverBackend start() throws IOException {
        if (http != null) return this;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, requestedPort), 64);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "driver-backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext(SocketIoServer.PATH, socketIo);
        http.createContext("/", api);
        http.start();
        port = http.getAddress().getPort();
        grpcPort = chat.start(requestedGrpcPort);
        return this;
    }

    public synchronized void stop() {
        socketIo.stop();
        chat.stop();
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void close() {
        stop();
    }

    /** Base URL of REST and Socket.IO, with a trailing slash: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public int port() {
        return port;
    }

    /** Port of the plaintext gRPC chat (service broadcast.Broadcast) on 127.0.0.1. */
    public int grpcPort() {
        return grpcPort;
    }

    // ------------------------------------------------------------------ control calls

    /**
     * Offers a trip to the driver (socket "offerTrip", or the next updateDriver poll); returns its id.
     * A pending offer is withdrawn first; while an accepted trip runs this throws IllegalStateException.
     * paymentType is one of the app's TripPaymentType codes (CASH, CREDIT_CARD, BITAKSIPOS, ...).
     */
    public String putTripOffer(double callLat, double callLon, String callAddress, double destLat, double destLon,
                               String destAddress, String riderName, String paymentType, int pretipAmount) {
        return api.putTripOffer(callLat, callLon, callAddress, destLat, destLon, destAddress, riderName, paymentType,
                pretipAmount);
    }

    /** A cash trip from Kadikoy to Besiktas, rider "Ayse", no tip. */
    public String putTripOffer() {
        return putTripOffer(40.9903, 29.0290, "Kadikoy Square", 41.0422, 29.0083, "Besiktas Pier", "Ayse", "CASH", 0);
    }

    /** The pending offer is accepted outside the app under test (the driver becomes available, the trip ACTIVE). */
    /** During a trip: offers the driver a next trip, picked up at the given place; returns its id. */
    public String putNextTripOffer(double callLat, double callLon, String callAddress, String riderName) {
        return api.putNextTripOffer(callLat, callLon, callAddress, riderName);
    }

    public String putNextTripOffer() {
        return putNextTripOffer(41.0370, 28.9850, "Taksim Square", "Mert");
    }

    /** Status of the next trip (PENDING offered, ACTIVE accepted), or null when there is none. */
    public String nextTripStatus() {
        return api.nextTripStatus();
    }

    public void acceptOffer() {
        api.acceptOffer();
    }

    /** The rider withdraws the pending offer (socket "cancelCall" / poll event "cancelCall"). */
    public void cancelOffer(String message) {
        api.cancelOffer(message);
    }

    /** The driver is at (lat, lon): the trip room hears the way left to the pickup ("updateLocation", "updateNextLocation"). */
    public void driverAt(double lat, double lon) {
        api.driverAt(lat, lon);
    }

    /** The driver reached the pickup [secondsAgo] seconds ago: the start is enabled and the waiting counter runs from then. */
    public void atPickupSince(long secondsAgo) {
        api.atPickupSince(secondsAgo);
    }

    /** The rider's phone reports where the rider is (trip event "updatedRiderLocation"). */
    public void riderAt(double lat, double lon) {
        api.riderAt(lat, lon);
    }

    /** The rider withdraws the pending next-trip offer (trip event "cancelNextCall"). */
    public void cancelNextOffer(String message) {
        api.cancelNextOffer(message);
    }

    /** The rider cancels the accepted trip (trip event "cancelTrip"). */
    public void cancelTripByRider(String message) {
        api.cancelTripByRider(message);
    }

    /** Socket / poll event "incomingUpdate" with the given reason. */
    public void sendIncomingUpdate(int reason) {
        JsonElement payload = Json.obj("reason", reason);
        driverEvent("incomingUpdate", Json.obj("returnCode", 0, "returnMessage", "OK", "data", payload), payload);
    }

    /** Socket / poll event "forceDisconnect". */
    public void forceDisconnect() {
        JsonElement payload = Json.el(System.currentTimeMillis());
        driverEvent("forceDisconnect", payload, payload);
    }

    /** A new announcement [id] with [title] and [text] in GET announcements (send reason 2 to tell the app). */
    public void announce(String id, String title, String text) {
        api.announce(id, title, text);
    }

    /** Socket "forceReconnect" to every connected client, pointing at this server with polling. */
    public void forceReconnect() {
        JsonElement payload = Json.obj("returnCode", 0, "returnMessage", "OK", "data", Json.obj("socketUrl", url(),
                "socketTransports", Json.arr("POLLING"), "socketAllowUpgrades", false));
        for (SocketIoServer.Session s : socketIo.connectedSessions()) socketIo.emit(s, "forceReconnect", payload);
    }

    /** A smart route to [text] at (lat, lon) is running (as after POST smart-route from another device). */
    public void startSmartRoute(double lat, double lon, String text) {
        api.startSmartRoute(lat, lon, text);
    }

    /** Demand in the driver's region: a grid-map cell from (lat, lon) at [level] (1-3), with [bonus] (0 for none). */
    public void demand(double lat, double lon, int level, int bonus) {
        api.demand(lat, lon, level, bonus);
    }

    /** The zone preference (region choice) closes for the driver, with the warning it shows. */
    public void closeZonePreference(String title, String body, String info) {
        api.closeZonePreference(title, body, info);
    }

    /** Region choice is not offered to the driver: the offer preferences carry no zone preference. */
    public void withoutZonePreference() {
        api.zonePreferenceOffered = false;
    }

    /** The profile asks the driver for his tax-payer status (until he answers); [taxAnswer] reads the answer sent. */
    public void askTaxDeclaration() {
        api.taxPopUpAsked = true;
    }

    /** The profile offers the soft-POS (status ENABLED) while the driver has not applied yet (bitaksipos/status CLOSED). */
    public void offerPos() {
        api.posOffered = true;
    }

    public String taxAnswer() {
        return api.taxAnswer();
    }

    /** The smart route ends (socket / poll event "endSmartRoute"). */
    public void finishSmartRoute(String message) {
        api.finishSmartRoute(message);
    }

    /** A chat message from the rider, pushed to every open CreateStream. */
    public void sendRiderMessage(String text) {
        chat.post("rider", text);
    }

    /** How many chat message streams the app holds open. */
    public int chatStreams() {
        return chat.openStreams();
    }

    /** Chat messages so far as "from: text". */
    public List<String> chatMessages() {
        List<String> out = new ArrayList<>();
        for (ChatService.ChatMessage m : chat.messages()) out.add(m.from + ": " + m.original);
        return out;
    }

    /** Status of the current trip (PENDING, ACTIVE, ONGOING), or null when there is none. */
    public String tripStatus() {
        return api.tripStatus();
    }

    public String tripId() {
        return api.tripId();
    }

    /** Destination address of the current trip (changed by PUT trips/{id}/destination), or null. */
    public String tripDestination() {
        return api.tripDestination();
    }

    /** The driver's soft-POS is registered and active (bitaksipos/status ENABLED): card payments can start. */
    public void enablePos() {
        api.enablePos();
    }

    /** The current trip is closed outside the app (call centre): later trip calls of the app are refused. */
    public void closeTripElsewhere() {
        api.closeTripElsewhere();
    }

    /** The review the app sent for the last trip that ended, as "rating: comment"; null when none. */
    public String lastTripReview() {
        return api.lastTripReview();
    }

    /** Fee of the current or last closed trip: taximeter + extras + the listed tolls. */
    public Integer lastTripFee() {
        return api.lastTripFee();
    }

    /** 0 available, -1 unavailable (AvailabilityType codes). */
    public int availability() {
        return api.availability();
    }

    /** The driver's last position as the app sent it (location update, poll, availability): {lat, lon}. */
    public double[] driverLocation() {
        return api.driverLocation();
    }

    /** Plan code of the running subscription, or null (none). */
    public String subscribedPlan() {
        return api.subscribedPlan();
    }

    /** Whether the subscription renews at its end (false once cancelled, until the cancellation is undone). */
    public boolean subscriptionRenews() {
        return api.subscriptionRenews();
    }

    /** A card payment of [amount] kuruş taken with the soft-POS (listed by bitaksipos/earnings); its payment token. */
    public String posPayment(int amount) {
        return api.posPayment(amount);
    }

    /** The code of the last OTP sent (send-otp, forgot-password). */
    public String lastOtp() {
        synchronized (api) {
            return api.lastOtp;
        }
    }

    /** The candidate applied earlier (all documents sent, application complete): the app routes it to its status. */
    public void candidateApplied() {
        api.candidateApplied();
    }

    /** A field of the candidate's application as saved: [part] "info", "vehicle" or "payment"; a region reads as its name. */
    public String candidateField(String part, String field) {
        return api.candidateField(part, field);
    }

    /** app/init offers a new app version: forced (the app cannot go on without it) or soft. */
    public void offerUpdate(boolean forced, String message, String url) {
        api.updateInformation = Json.obj("isForced", forced, "title", "Update", "url", url, "message", message);
    }

    /** A trip finished earlier for [fee] TL that its rider rated: [rating] stars, [comment] and [complaint] (null for none). */
    public String pastTrip(int fee, Integer rating, String comment, String complaint) {
        return api.pastTrip(fee, rating, comment, complaint);
    }

    /** The messages the driver sent through contact us (POST contact-us), in order. */
    /** The suggest-driver forms received, each as its JSON body. */
    public List<String> suggestedDrivers() {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonObject o : api.suggestedDrivers) out.add(o.toString());
        return out;
    }

    public List<String> contactMessages() {
        return new ArrayList<>(api.contactMessages);
    }

    /** The backend refuses [call] ("METHOD path", e.g. "GET faq") with [message] from now on. */
    public void refuse(String call, String message) {
        api.refusals.put(call, message);
    }

    /** The driver's account was last used on another device (the next login from this one must move it). */
    public void usedOnAnotherDevice() {
        api.driverDevice = "another-device";
    }

    /** The push token the app last sent (PUT profile/notifications/token), or null. */
    public String pushToken() {
        synchronized (api) {
            return api.pushToken;
        }
    }

    /** The driver's session ends at the backend: its access and refresh tokens are no longer valid (401, refresh refused). */
    public void endSession() {
        api.endSession();
    }

    /** Going online needs a reference photo, which the driver has not given yet. */
    public void askReferencePhoto() {
        api.referencePhotoAsked = true;
    }

    /** The driver has a reference photo on file, and going online needs a bio verification first (its pages in the options). */
    public void askBioVerification() {
        api.askBioVerification();
    }

    /** The driver accepted his agreements earlier (the main screen asks for none). */
    public void acceptAgreements() {
        api.acceptAgreements();
    }

    /** The profile's agreement comes without an id: the app hands its acceptance back to the home screen (no answer sent). */
    public void agreementWithoutId() {
        api.agreementWithoutId();
    }

    /** The driver's phone number (the profile's GSM): what the login form's first field takes. */
    public String gsm() {
        return api.gsm();
    }

    /** "METHOD path" of every REST call received. */
    public List<String> requests() {
        return new ArrayList<>(api.requestLog);
    }

    /** The AppConnect events received so far, each as its JSON (name, timestamp, customerId, attributes). */
    public List<String> appConnectEvents() {
        List<String> out = new ArrayList<>();
        for (com.google.gson.JsonObject e : api.appConnectEvents) out.add(e.toString());
        return out;
    }

    /** Socket.IO clients connected to the default namespace. */
    public int socketClients() {
        return socketIo.connectedSessions().size();
    }

    // ------------------------------------------------------------------ event routing

    ChatService chat() {
        return chat;
    }

    /** Driver-room event: emitted on the connected sockets, else kept for the next updateDriver poll. */
    void driverEvent(String event, JsonElement socketPayload, JsonElement pollPayload) {
        deliver(driverQueue, new Pending(event, socketPayload, pollPayload));
    }

    /** Trip-room event: emitted on the connected sockets, else kept for the next updateTrip poll. */
    void tripEvent(String event, JsonElement socketPayload, JsonElement pollPayload) {
        deliver(tripQueue, new Pending(event, socketPayload, pollPayload));
    }

    private void deliver(List<Pending> queue, Pending p) {
        List<SocketIoServer.Session> sessions = socketIo.connectedSessions();
        synchronized (this) {
            if (sessions.isEmpty()) {
                queue.add(p);
                return;
            }
        }
        for (SocketIoServer.Session s : sessions) socketIo.emit(s, p.event, p.socketPayload);
    }

    private void flushTo(SocketIoServer.Session session) {
        List<Pending> pending = new ArrayList<>();
        synchronized (this) {
            pending.addAll(driverQueue);
            pending.addAll(tripQueue);
            driverQueue.clear();
            tripQueue.clear();
        }
        for (Pending p : pending) socketIo.emit(session, p.event, p.socketPayload);
    }

    Map<String, JsonElement> drainDriverEvents() {
        return drain(driverQueue);
    }

    Map<String, JsonElement> drainTripEvents() {
        return drain(tripQueue);
    }

    private synchronized Map<String, JsonElement> drain(List<Pending> queue) {
        Map<String, JsonElement> out = new LinkedHashMap<>();
        for (Pending p : queue) out.put(p.event, p.pollPayload);
        queue.clear();
        return out;
    }

    // ------------------------------------------------------------------ start command

    /**
     * Starts the stand-in and prints its addresses. Flags: --port N, --grpc-port N; commands on
     * stdin: "offer" (a trip offer), "cancel-offer", "rider-cancel", "chat TEXT", "status", "quit".
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("backend.port", 0);
        int grpc = Integer.getInteger("backend.grpcPort", 0);
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--port".equals(args[i])) port = Integer.parseInt(args[i + 1]);
            if ("--grpc-port".equals(args[i])) grpc = Integer.parseInt(args[i + 1]);
        }
        DriverBackend backend = new DriverBackend(System.getProperty("backend.email", DEFAULT_EMAIL),
                System.getProperty("backend.password", DEFAULT_PASSWORD), port, grpc).start();
        System.out.println("driver backend stand-in: api/socket " + backend.url() + "  grpc 127.0.0.1:" + backend.grpcPort());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(System.in));
        AtomicInteger n = new AtomicInteger();
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) {
                backend.stop();
                return;
            } else if (line.equals("offer")) System.out.println("offered " + backend.putTripOffer());
            else if (line.equals("cancel-offer")) backend.cancelOffer("The rider cancelled.");
            else if (line.equals("rider-cancel")) backend.cancelTripByRider("The rider cancelled the trip.");
            else if (line.startsWith("chat ")) backend.sendRiderMessage(line.substring(5));
            else if (line.equals("status")) {
                System.out.println("trip " + backend.tripId() + " " + backend.tripStatus() + " fee " + backend.lastTripFee()
                        + " availability " + backend.availability() + " sockets " + backend.socketClients()
                        + " subscription " + backend.subscribedPlan());
            } else if (!line.isEmpty()) System.out.println("? " + line + " (" + n.incrementAndGet() + ")");
        }
        // No console (stdin closed): serve until the process is ended.
        new java.util.concurrent.CountDownLatch(1).await();
    }
}
