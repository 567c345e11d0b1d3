// Stand-in for the driver backend (a server that commands other machines; it is not rebuilt here).
// The REST side: every call of the app's Retrofit interfaces, answered from a small in-memory state.
// Answers are the app's envelope {"returnCode":0,"returnMessage":...,"data":...}; failures are a 4xx
// with the body the app's ErrorResponseInterceptor parses: {"error":{"code","title","message"},"attributes":[]}.
package backend;

import static backend.Json.arr;
import static backend.Json.arrOf;
import static backend.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class BackendApi implements HttpHandler {

    // ------------------------------------------------------------------ plumbing

    /** A refused call: HTTP status plus the error body the app maps. */
    static final class ApiException extends RuntimeException {
        final int status;
        final String code;
        final String title;

        ApiException(int status, String code, String title, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.title = title;
        }
    }

    enum Access { PUBLIC, DRIVER, CANDIDATE }

    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final JsonObject body;
        final String token;
        /** The body when it is a JSON array (AppConnect's event batches), else null. */
        JsonArray array;

        Req(String method, String path, Map<String, String> query, JsonObject body, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        String param(String name) {
            return params.get(name);
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Access access;
        final Handler handler;

        Route(String method, String pattern, Access access, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.access = access;
            this.handler = handler;
        }

        boolean matches(String method, String[] parts, Map<String, String> params) {
            if (!this.method.equals(method) || parts.length != segments.length) return false;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) found.put(s.substring(1, s.length() - 1), parts[i]);
                else if (!s.equals(parts[i])) return false;
            }
            params.putAll(found);
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    /** The AppConnect events received (POST events), in order. */
    final List<JsonObject> appConnectEvents = new CopyOnWriteArrayList<>();
    /** Calls ("METHOD path") the backend refuses, with the message it gives (for tests). */
    final Map<String, String> refusals = new java.util.concurrent.ConcurrentHashMap<>();
    /** "METHOD path" of every call received, in order (for tests). */
    final List<String> requestLog = new CopyOnWriteArrayList<>();

    private void route(String method, String pattern, Access access, Handler handler) {
        routes.add(new Route(method, pattern, access, handler));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            requestLog.add(method + " " + path);
            String[] parts = path.split("/");
            for (int i = 0; i < parts.length; i++) {
                parts[i] = java.net.URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            Map<String, String> query = SocketIoServer.parseQuery(ex.getRequestURI().getRawQuery());
            String body = SocketIoServer.readBody(ex);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;

            Route found = null;
            Req req = new Req(method, path, query, Json.parseObject(body), token);
            if (body != null && body.trim().startsWith("[")) req.array = com.google.gson.JsonParser.parseString(body).getAsJsonArray();
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> params = new LinkedHashMap<>();
                if (r.matches(method, parts, params)) {
                    found = r;
                    req.params.putAll(params);
                    break;
                }
                if (r.segments.length == parts.length && new Route("X", String.join("/", r.segments), r.access, null)
                        .matches("X", parts, new LinkedHashMap<>())) {
                    pathKnown = true;
                }
            }
            if (found == null) {
                if (pathKnown) reply(ex, 405, error("METHOD_NOT_ALLOWED", "Not allowed", method + " " + path));
                else reply(ex, 404, error("NOT_FOUND", "Not found", path));
                return;
            }
            try {
                JsonElement data;
                synchronized (this) {
                    checkAccess(found.access, token);
                    if (refusals.containsKey(method + " " + path)) throw bad("REFUSED", refusals.get(method + " " + path));
                    data = found.handler.handle(req);
                }
                JsonObject envelope = obj("returnCode", 0, "returnMessage", "OK");
                if (data != null) envelope.add("data", data);
                reply(ex, 200, envelope);
            } catch (ApiException e) {
                reply(ex, e.status, error(e.code, e.title, e.getMessage()));
            } catch (RuntimeException e) {
                reply(ex, 500, error("INTERNAL", "Server error", String.valueOf(e)));
            }
        } finally {
            ex.close();
        }
    }

    private static JsonObject error(String code, String title, String message) {
        return obj("error", obj("code", code, "title", title, "message", message), "attributes", arr());
    }

    private static void reply(HttpExchange ex, int status, JsonElement body) throws IOException {
        SocketIoServer.send(ex, status, Json.GSON.toJson(body), "application/json; charset=UTF-8");
    }

    private static ApiException bad(String code, String message) {
        return new ApiException(400, code, "Error", message);
    }

    // ------------------------------------------------------------------ state

    private final DriverBackend backend;
    private final String driverLogin;
    private final Set<String> passwordForms = new HashSet<>();
    private final AtomicLong ids = new AtomicLong(1000);

    private final Set<String> accessTokens = new HashSet<>();
    private final Set<String> refreshTokens = new HashSet<>();
    private final Set<String> candidateTokens = new HashSet<>();
    private final Map<String, String> otps = new LinkedHashMap<>();
    String lastOtp;
    /** How long a sent code is good for, in milliseconds (the form the app's send-OTP mappers read). */
    static final int OTP_TIMESPAN_MILLIS = 90_000;

    // driver
    private final JsonObject profile;
    private final JsonObject vehicle;
    private final JsonObject payment;
    private final JsonObject region = obj("id", 34, "name", "Istanbul", "code", "IST");
    private final JsonObject preferences = obj("navigation", "GOOGLE_MAPS", "isPetAccept", false);
    private final JsonObject communication = obj("isEmailAccepted", false, "isNotificationAccepted", false, "isSmsAccepted", false);
    private final JsonArray agreements = arr(obj("code", "KVKK", "id", "agreement-kvkk", "darkUrl", null,
            "lightUrl", null, "title", "Privacy notice", "buttonText", "Accept", "required", true));
    String pushToken;
    /** The driver's support-chat customer token: the same on every fetch, so each login is the same support customer. */
    private final String dranebexToken = "dranebex-" + UUID.randomUUID();
    private String taxAnswer;
    /** Whether the profile asks the driver for his tax-payer status (until he answers). */
    volatile boolean taxPopUpAsked;
    private boolean bioPopUp = true;
    private boolean referencePhoto;
    /** Whether going online needs a reference photo first (refused with reference_photo_required until one is on file). */
    volatile boolean referencePhotoAsked;
    /** Whether going online needs a bio verification first (a selfie matched with the reference photo on file): refused as above. */
    private boolean bioVerificationAsked;

    void askBioVerification() {
        referencePhoto = bioVerificationAsked = true;
    }
    private int availability = -1;
    private boolean acceptNextTrip;
    private double lat = 41.0082;
    private double lon = 28.9784;

    // trips
    static final class Trip {
        String id;
        String status;
        double callLat;
        double callLon;
        String callAddress;
        double destLat;
        double destLon;
        String destAddress;
        String riderName;
        String paymentType;
        int pretip;
        int bonus;
        long createdAt;
        int taximeter;
        int extra;
        List<String> tolls = new ArrayList<>();
        int totalFee;
        int serviceFee;
        Integer rating;
        String comment;
        String cancelledBy;
        /** The rider's complaint group about the driver (profile/stars "analysis"), or null. */
        String complaint;
        String posToken;
        boolean feeValidated;
        /** The driver came near the pickup: the trip may start (trip event "toggleCanBeVerified"). */
        boolean canBeVerified;
        /** When the driver reached the pickup: the waiting counter runs from then (0 before). */
        long arrivedAt;
    }

    private Trip trip;
    /** A next trip offered (PENDING) or accepted (ACTIVE) while [trip] is under way. */
    private Trip nextTrip;
    private final List<Trip> pastTrips = new ArrayList<>();
    private String smartRouteStatus = "ACTIVE";
    private JsonObject smartRouteAddress;
    private int smartRouteRemaining = 2;
    private final List<String> selectedZones = new ArrayList<>();
    private String zoneStatus = "ACTIVE";
    /** The warning the zone preference carries while CLOSE/DISABLED (null: none). */
    private JsonObject zoneMessage;
    /** False: the offer preferences carry no zone preference (region choice is not offered). */
    volatile boolean zonePreferenceOffered = true;

    // subscription: none until the app starts one
    private String subscribedPlan;
    private long subscribedAt;
    /** False once the driver cancels: the plan runs to its end unless the cancellation is undone (started again). */
    private boolean subscriptionRenews;

    // other screens
    private final Set<String> joinedCampaigns = new HashSet<>();
    private final Set<String> joinedTiered = new HashSet<>();
    private final Set<String> readAnnouncements = new HashSet<>();
    private final Set<String> seenReports = new HashSet<>();
    private String posStatus = "CLOSED";
    /** The profile offers the soft-POS to the driver (its status ENABLED) before he has applied. */
    volatile boolean posOffered;
    private final Map<String, JsonObject> posPayments = new LinkedHashMap<>();
    final List<String> contactMessages = new CopyOnWriteArrayList<>();
    final List<JsonObject> suggestedDrivers = new CopyOnWriteArrayList<>();

    // candidate
    private String candidateGsm;
    private boolean candidateTerms;
    private String candidateStatus = "NA";
    private final JsonObject candidateInfo = obj("name", null, "surname", null, "email", null, "region", null);
    private final JsonObject candidateVehicle = obj("plate", null, "year", null, "brand", null, "model", null);
    private final JsonObject candidatePayment = obj("type", null, "provider", null, "accountNo", null);
    private final Map<String, String> documentStatus = new LinkedHashMap<>();
    /** The candidate documents taken by the identity SDK's ID-card and selfie capture (upload types ID, SELFIE); the rest are DOCUMENT. */
    private static final Map<String, String> UPLOAD_TYPES = Map.of("id-card", "ID", "selfie", "SELFIE");
    /** Served single-sided: the preview after a scan offers only Cancel, so its page is picked as a file. The captures (ID card, selfie) go on from their preview. */
    private static final Set<String> SINGLE_SIDED = Set.of("criminal-record");

    BackendApi(DriverBackend backend, String login, String password) {
        this.backend = backend;
        this.driverLogin = login.trim().toLowerCase(Locale.ROOT);
        passwordForms.add(password);
        passwordForms.add(md5(password));
        String gsm = login.contains("@") ? "5550000000" : login;
        profile = obj("id", "driver-1", "name", "Deniz", "surname", "Driver", "email",
                login.contains("@") ? login : null, "photoUrl", null, "birthDate", "01.01.1990", "gsm", gsm,
                "referralCode", "DRV1");
        vehicle = obj("plate", "34 ABC 123", "isPlateChangeable", true, "taxiType", "Yellow", "model", "Corolla",
                "brand", "Toyota", "modelId", "corolla", "taxiTypeId", "yellow");
        payment = obj("accountName", "Deniz Driver", "accountNo", "TR000000000000000000000000", "provider", "BANK");
        documentStatus.put("license", "NOT_UPLOADED");
        documentStatus.put("registration", "NOT_UPLOADED");
        documentStatus.put("criminal-record", "NOT_UPLOADED");
        documentStatus.put("id-card", "NOT_UPLOADED");
        documentStatus.put("selfie", "NOT_UPLOADED");
        registerRoutes();
    }

    /** app/init's update offer (null: none). */
    volatile JsonObject updateInformation;
    /** The device id the driver last logged in from (null: none yet). */
    volatile String driverDevice;

    /** The driver has accepted every agreement (none left for the app to ask). */
    synchronized void endSession() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    synchronized void acceptAgreements() {
        while (agreements.size() > 0) agreements.remove(0);
    }

    synchronized void agreementWithoutId() {
        agreements.get(0).getAsJsonObject().remove("id");
    }

    synchronized String gsm() {
        return Json.str(profile, "gsm");
    }

    /** The driver's login as given, or the phone number (GSM) of his profile, which the login form asks for. */
    synchronized boolean isDriver(String gsm) {
        return driverLogin.equals(gsm.trim().toLowerCase(Locale.ROOT)) || gsm.trim().equals(Json.str(profile, "gsm"));
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newId(String prefix) {
        return prefix + "-" + ids.incrementAndGet();
    }

    private void checkAccess(Access access, String token) {
        if (access == Access.PUBLIC) return;
        boolean ok = token != null && (accessTokens.contains(token)
                || (access == Access.CANDIDATE && candidateTokens.contains(token)));
        if (!ok) throw new ApiException(401, "UNAUTHORIZED", "Session", "The session is not valid.");
    }

    private JsonObject issueTokens() {
        // A JWT (unsigned) as the app reads it: the driver id is its "driverId" claim (app/driver/JwtDriverId).
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String access = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(obj("driverId", Json.str(profile, "id"), "jti", "at-" + UUID.randomUUID()).toString()
                .getBytes(StandardCharsets.UTF_8)) + ".";
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return obj("accessToken", access, "refreshToken", refresh);
    }

    // ------------------------------------------------------------------ control (DriverBackend)

    synchronized String putTripOffer(double callLat, double callLon, String callAddress, double destLat, double destLon,
                                     String destAddress, String riderName, String paymentType, int pretip) {
        if (trip != null && !"PENDING".equals(trip.status)) {
            throw new IllegalStateException("Trip " + trip.id + " is " + trip.status + "; one trip at a time.");
        }
        if (trip != null) cancelOffer("The offer was withdrawn.");
        Trip t = offer(callLat, callLon, callAddress, destLat, destLon, destAddress, riderName, paymentType, pretip);
        trip = t;
        backend.chat().clear();
        JsonObject model = tripModel(t);
        backend.driverEvent("offerTrip", obj("returnCode", 0, "returnMessage", "OK", "data", model), model);
        return t.id;
    }

    /** A new offer (PENDING, created now) from the call point to the destination. */
    private Trip offer(double callLat, double callLon, String callAddress, double destLat, double destLon,
                       String destAddress, String riderName, String paymentType, int pretip) {
        Trip t = new Trip();
        t.id = newId("trip");
        t.status = "PENDING";
        t.callLat = callLat;
        t.callLon = callLon;
        t.callAddress = callAddress;
        t.destLat = destLat;
        t.destLon = destLon;
        t.destAddress = destAddress;
        t.riderName = riderName;
        t.paymentType = paymentType;
        t.pretip = pretip;
        t.createdAt = System.currentTimeMillis();
        return t;
    }

    /** A trip finished earlier (DONE, paid in cash) that its rider rated with [rating], [comment] and [complaint]. */
    synchronized String pastTrip(int fee, Integer rating, String comment, String complaint) {
        Trip t = new Trip();
        t.id = newId("trip");
        t.status = "DONE";
        t.riderName = "Ayse";
        t.paymentType = "CASH";
        t.createdAt = System.currentTimeMillis();
        t.taximeter = fee;
        t.totalFee = fee;
        t.feeValidated = true;
        t.rating = rating;
        t.comment = comment;
        t.complaint = complaint;
        pastTrips.add(t);
        return t.id;
    }

    synchronized void cancelOffer(String message) {
        if (trip == null || !"PENDING".equals(trip.status)) return;
        JsonObject payload = obj("type", "0", "message", message, "restore", false, "tripId", trip.id);
        trip.status = "CANCELLED";
        trip.cancelledBy = "RIDER";
        pastTrips.add(trip);
        trip = null;
        backend.driverEvent("cancelCall", obj("returnCode", 0, "returnMessage", "OK", "data", payload), payload);
    }

    synchronized void cancelTripByRider(String message) {
        if (trip == null) return;
        trip.status = "CANCELLED";
        trip.cancelledBy = "RIDER";
        pastTrips.add(trip);
        trip = null;
        JsonObject payload = obj("message", message);
        // The socket event carries the app's envelope (TripCancelledEvent); the poll event the bare model.
        backend.tripEvent("cancelTrip", obj("returnCode", 0, "returnMessage", "OK", "data", payload), payload);
    }

    /** The candidate sent every document and the application earlier: it waits for review. */
    synchronized void candidateApplied() {
        documentStatus.replaceAll((code, status) -> "PENDING");
        candidateStatus = "PENDING";
    }

    synchronized String candidateField(String part, String field) {
        JsonObject o = "vehicle".equals(part) ? candidateVehicle : "payment".equals(part) ? candidatePayment : candidateInfo;
        JsonElement e = o.get(field);
        if (e != null && e.isJsonObject()) e = e.getAsJsonObject().get("name");
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A driver access token this backend issued and has not revoked (the socket's token query). */
    synchronized boolean acceptsToken(String token) {
        return token != null && accessTokens.contains(token);
    }

    synchronized String tripStatus() {
        return trip == null ? null : trip.status;
    }

    synchronized String tripId() {
        return trip == null ? null : trip.id;
    }

    /** Destination address of the current trip, or null when there is none. */
    synchronized String tripDestination() {
        return trip == null ? null : trip.destAddress;
    }

    /** The driver's soft-POS registration is done (applied and activated): card payments can start. */
    synchronized void enablePos() {
        posStatus = "ENABLED";
    }

    /** The current trip was closed outside the app (by the call centre): DONE, with no event to the app. */
    synchronized void closeTripElsewhere() {
        if (trip == null) throw new IllegalStateException("No trip.");
        trip.status = "DONE";
    }

    /** The review of the last trip that ended ("rating: comment"), or null when it has none. */
    synchronized String lastTripReview() {
        Trip t = pastTrips.isEmpty() ? null : pastTrips.get(pastTrips.size() - 1);
        return t == null || t.rating == null ? null : t.rating + ": " + t.comment;
    }

    /** Fee of the current trip once the app sent it, else of the last trip that was paid; null when none. */
    synchronized Integer lastTripFee() {
        if (trip != null && trip.feeValidated) return trip.totalFee;
        for (int i = pastTrips.size() - 1; i >= 0; i--) {
            if (pastTrips.get(i).feeValidated) return pastTrips.get(i).totalFee;
        }
        return null;
    }

    synchronized int availability() {
        return availability;
    }

    /** The driver's last position as the app sent it (lat, lon). */
    synchronized double[] driverLocation() {
        return new double[] {lat, lon};
    }

    /** The driver took the pending offer on another device: available, trip ACTIVE. */
    /** Offers a next trip to the driver on a trip (trip-room event "offerNextTrip"). */
    synchronized String putNextTripOffer(double callLat, double callLon, String callAddress, String riderName) {
        if (trip == null || !("ACTIVE".equals(trip.status) || "ONGOING".equals(trip.status))) {
            throw new IllegalStateException("A next trip is offered only during a trip.");
        }
        Trip t = offer(callLat, callLon, callAddress, callLat, callLon, null, riderName, "CASH", 0);
        nextTrip = t;
        JsonObject model = tripModel(t);
        backend.tripEvent("offerNextTrip", obj("returnCode", 0, "returnMessage", "OK", "data", model), model);
        return t.id;
    }

    synchronized String nextTripStatus() {
        return nextTrip == null ? null : nextTrip.status;
    }

    /**
     * The driver is at (lat, lon): the trip room hears the way left to the pickup of the trip ("updateLocation") and,
     * with an accepted next trip, to its pickup ("updateNextLocation"): duration in seconds, distance in metres.
     */
    synchronized void driverAt(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        if (trip != null && "ACTIVE".equals(trip.status)) wayLeft("updateLocation", trip);
        if (nextTrip != null && "ACTIVE".equals(nextTrip.status)) wayLeft("updateNextLocation", nextTrip);
        nearPickup();
    }

    /**
     * The stand-in's choice of when the trip may start: once the driver's place (driverAt, the socket's location
     * events, the updateDriver poll) is within 100 m of the accepted trip's pickup, "toggleCanBeVerified" tells the app,
     * and the waiting counter starts ("toggleUnfairCancellationCounter").
     */
    private void nearPickup() {
        Trip t = trip;
        if (t == null || !"ACTIVE".equals(t.status) || t.canBeVerified || distance(lat, lon, t.callLat, t.callLon) > 100) return;
        t.canBeVerified = true;
        if (t.arrivedAt == 0) t.arrivedAt = System.currentTimeMillis();
        JsonObject model = obj("canBeVerified", true);
        backend.tripEvent("toggleCanBeVerified", obj("returnCode", 0, "returnMessage", "OK", "data", model), model);
        JsonObject counter = obj("showCounter", true, "counterStartedAt", t.arrivedAt);
        backend.tripEvent("toggleUnfairCancellationCounter", obj("returnCode", 0, "returnMessage", "OK", "data", counter), counter);
    }

    /** The driver reached the accepted trip's pickup [secondsAgo] seconds ago (his phone reports it now). */
    synchronized void atPickupSince(long secondsAgo) {
        if (trip != null) trip.arrivedAt = System.currentTimeMillis() - secondsAgo * 1000;
        driverAt(trip == null ? lat : trip.callLat, trip == null ? lon : trip.callLon);
    }

    private void wayLeft(String event, Trip t) {
        double d = distance(lat, lon, t.callLat, t.callLon);
        JsonObject model = obj("duration", Math.round(d / 8.33), "distance", Math.round(d));
        backend.tripEvent(event, obj("returnCode", 0, "returnMessage", "OK", "data", model), model);
    }

    /** The rider's phone reports where the rider is (trip-room event "updatedRiderLocation"). */
    synchronized void riderAt(double lat, double lon) {
        JsonObject model = obj("lat", lat, "lon", lon);
        backend.tripEvent("updatedRiderLocation", obj("returnCode", 0, "returnMessage", "OK", "data", model), model);
    }

    /** The rider withdraws the pending next-trip offer (trip-room event "cancelNextCall"). */
    synchronized void cancelNextOffer(String message) {
        if (nextTrip == null || !"PENDING".equals(nextTrip.status)) return;
        JsonObject payload = obj("type", "0", "message", message, "restore", false, "tripId", nextTrip.id);
        nextTrip.status = "CANCELLED";
        nextTrip.cancelledBy = "RIDER";
        pastTrips.add(nextTrip);
        nextTrip = null;
        backend.tripEvent("cancelNextCall", obj("returnCode", 0, "returnMessage", "OK", "data", payload), payload);
    }

    synchronized void acceptOffer() {
        if (trip == null || !"PENDING".equals(trip.status)) throw new IllegalStateException("No pending offer.");
        availability = 0;
        trip.status = "ACTIVE";
    }

    synchronized String subscribedPlan() {
        return subscribedPlan;
    }

    synchronized boolean subscriptionRenews() {
        return subscribedPlan != null && subscriptionRenews;
    }

    /** A card payment of [amount] the driver took with the soft-POS (as payments/init and its receipt record it). */
    synchronized String posPayment(int amount) {
        String token = "pos-" + UUID.randomUUID();
        posPayments.put(token, obj("createdAt", System.currentTimeMillis(), "totalAmount", amount, "paidAmount", amount,
                "voidAmount", 0, "token", token, "type", "SALE", "isVoidable", true, "tripId", null, "receipt", null));
        return token;
    }

    synchronized void driverSocketEvent(String event, JsonArray args) {
        JsonObject body = args.size() > 0 && args.get(0).isJsonObject() ? args.get(0).getAsJsonObject() : null;
        if (body == null) return;
        if ("driverUpdateLocation".equals(event) || "driverUpdateTripDetails".equals(event)) {
            lat = Json.dbl(body, "lat", lat);
            lon = Json.dbl(body, "lon", lon);
            nearPickup();
        }
    }

    /** Chat template text for a template id of the conversation. */
    synchronized String templateText(String templateId) {
        for (JsonElement e : templates()) {
            JsonObject t = e.getAsJsonObject();
            if (templateId.equals(Json.str(t, "templateId"))) return Json.str(t, "text");
        }
        return null;
    }

    // ------------------------------------------------------------------ shapes

    private static JsonObject location(double lat, double lon, String address, Double distance) {
        return obj("lat", lat, "lon", lon, "address", address,
                "duration", distance == null ? null : Math.round(distance / 8.33),
                "distance", distance == null ? null : Math.round(distance));
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private JsonObject callLocation(Trip t) {
        return location(t.callLat, t.callLon, t.callAddress, distance(lat, lon, t.callLat, t.callLon));
    }

    private JsonObject destinationLocation(Trip t) {
        return location(t.destLat, t.destLon, t.destAddress, distance(t.callLat, t.callLon, t.destLat, t.destLon));
    }

    private JsonObject extras(Trip t) {
        return obj("acceptNextTrip", acceptNextTrip, "bonusAmount", t.bonus, "isBusiness", false, "isDeaf", false,
                "isDistantDestination", false, "isPrioritizedForNight", false, "isSmartRouteEnabled", false,
                "isVisuallyImpaired", false, "popups", arr(), "pretipAmount", t.pretip, "riderBonusAmount", 0,
                "tagEnabled", false, "totalBonusAmount", t.bonus, "withPet", false);
    }

    private static int paymentMethodId(String type) {
        switch (type == null ? "" : type) {
            case "CASH": return 0;
            case "CREDIT_CARD": return 1;
            case "BKM": return 4;
            case "SPONSORED": return 5;
            case "ISTANBULCARD": return 6;
            case "BITAKSIPOS": return 7;
            default: return -1;
        }
    }

    private static int statusId(String status) {
        switch (status) {
            case "PENDING": return 0;
            case "ACTIVE": return 1;
            case "ONGOING": return 2;
            case "DONE": return 3;
            case "CANCELLED": return 4;
            default: return -1;
        }
    }

    /** The TripModel of an offer (offerTrip event). */
    private JsonObject tripModel(Trip t) {
        return obj("tripId", t.id, "bonusAmount", t.bonus, "withPet", false, "pretipAmount", t.pretip,
                "isVisuallyImpaired", false, "isSmartRouteEnabled", false, "isDeaf", false, "fromCorporate", false,
                "wantsReceipt", false, "callLocation", callLocation(t), "destinationLocation", destinationLocation(t),
                "isDistantDestination", false, "isPrioritizedForNight", false, "status", statusId(t.status),
                "clientName", t.riderName, "unfairCancellationCounterStartedAt", null, "verifyActivated", false,
                "tripFee", null, "paymentStatus", null, "paymentMethod", paymentMethodId(t.paymentType),
                "paymentObjectionStatus", null, "tagEnabled", false, "extras", extras(t), "estimatedPrices", null,
                "riderBonusAmount", 0, "rejectTime", 15, "totalBonusAmount", t.bonus, "specialOfferInfo", null,
                "isZonePreferenceEnabled", !selectedZones.isEmpty());
    }

    /** The TripData of a session restore. */
    private JsonObject tripData(Trip t) {
        return obj("status", t.status, "tripId", t.id,
                "location", obj("call", callLocation(t), "destination", destinationLocation(t),
                        "riderLiveLocation", obj("lat", t.callLat, "lon", t.callLon)),
                "riderName", t.riderName, "paymentType", t.paymentType,
                "unfairCancellationCounterStartedAt", t.arrivedAt == 0 ? null : t.arrivedAt, "verifyActivated", t.canBeVerified, "extras", extras(t),
                "isSmartRouteEnabled", false, "bonusAmount", t.bonus, "isVisuallyImpaired", false, "withPet", false,
                "isDeaf", false, "isBusiness", false, "isDistantDestination", false, "isPrioritizedForNight", false,
                "tagEnabled", false, "pretipAmount", t.pretip,
                "payment", obj("status", t.feeValidated ? "WAITING" : null, "objectionStatus", null,
                        "taximeterFee", t.feeValidated ? t.taximeter : null, "extraFee", t.feeValidated ? t.extra : null,
                        "tollFees", arrOf(t.tolls)),
                "messaging", obj("isEnabled", true, "unreadCount", 0), "estimatedPrices", null);
    }

    /** The toll roads of the app options, their fees in kuruş like the app's other amounts. */
    private JsonArray tolls() {
        return arr(obj("fee", 4500, "id", "toll-bridge-1", "key", "BRIDGE", "name", "15 July Bridge"),
                obj("fee", 6000, "id", "toll-bridge-2", "key", "BRIDGE", "name", "FSM Bridge"),
                obj("fee", 9500, "id", "toll-tunnel-1", "key", "TUNNEL", "name", "Eurasia Tunnel"));
    }

    private int tollFee(String id) {
        for (JsonElement e : tolls()) {
            JsonObject t = e.getAsJsonObject();
            if (id.equals(Json.str(t, "id"))) return Json.integer(t, "fee", 0);
        }
        return 0;
    }

    private JsonArray tollList(Trip t) {
        JsonArray out = new JsonArray();
        for (String id : t.tolls) {
            for (JsonElement e : tolls()) {
                if (id.equals(Json.str(e.getAsJsonObject(), "id"))) out.add(e);
            }
        }
        return out;
    }

    private JsonArray templates() {
        return arr(obj("templateId", "tpl-arriving", "text", "I am on my way."),
                obj("templateId", "tpl-here", "text", "I have arrived."),
                obj("templateId", "tpl-wait", "text", "Please wait a moment."));
    }

    private Trip requireTrip(String id, String... statuses) {
        if (trip == null || !trip.id.equals(id)) throw bad("trip_not_found", "There is no such trip.");
        if (statuses.length > 0) {
            for (String s : statuses) if (s.equals(trip.status)) return trip;
            throw bad("trip_status_not_valid", "The trip is " + trip.status + ".");
        }
        return trip;
    }

    private Trip findTrip(String id) {
        if (trip != null && trip.id.equals(id)) return trip;
        for (Trip t : pastTrips) if (t.id.equals(id)) return t;
        throw bad("trip_not_found", "There is no such trip.");
    }

    /** Reads taximeterAmount, extraAmount and tolls from a fee request and computes the trip's total. */
    private void applyFee(Trip t, JsonObject body) {
        int taximeter = Json.integer(body, "taximeterAmount", -1);
        if (taximeter < 0) throw bad("INVALID_FEE", "The taximeter amount is missing.");
        t.taximeter = taximeter;
        t.extra = Math.max(0, Json.integer(body, "extraAmount", 0));
        t.tolls = new ArrayList<>();
        JsonArray tolls = Json.array(body, "tolls");
        if (tolls != null) for (JsonElement e : tolls) if (e.isJsonPrimitive()) t.tolls.add(e.getAsString());
        int fee = t.taximeter + t.extra;
        for (String id : t.tolls) fee += tollFee(id);
        t.totalFee = fee;
        t.serviceFee = 0;
        t.feeValidated = true;
    }

    private JsonObject finalizeData(Trip t) {
        return obj("forceCashInterval", 0, "paymentType", t.paymentType, "serviceFee", t.serviceFee,
                "tipAmount", t.pretip);
    }

    private void closeTrip(Trip t) {
        t.status = "DONE";
        if (trip == t) {
            pastTrips.add(t);
            trip = null;
        }
    }

    private List<Trip> successfulTrips() {
        List<Trip> out = new ArrayList<>();
        for (Trip t : pastTrips) if ("DONE".equals(t.status)) out.add(t);
        return out;
    }

    /** The driver's loyalty degree, one for every answer that carries it: 2 (Silver) from 100 trips done, else 1 (Bronze). */
    private int loyaltyDegree() {
        return successfulTrips().size() >= 100 ? 2 : 1;
    }

    private JsonObject profileData() {
        return obj("profile", profile.deepCopy(), "vehicle", vehicle.deepCopy(), "daltaRixPOSStatus", posOffered ? "ENABLED" : posStatus,
                "region", region.deepCopy(), "priorityText", null, "askContactPermission", false,
                "loyaltyDegree", loyaltyDegree(), "deservedLoyaltyDegree", loyaltyDegree(), "bonusRange", 0, "agreements", agreements.deepCopy(),
                "isBanned", false, "preferences", preferences.deepCopy(), "payment", payment.deepCopy(),
                "showPlans", true, "showLoyalty", true, "showAgreementsInPopup", false,
                "bioVerificationControl", obj("isInProgress", bioVerificationAsked, "isBioBanActive", false,
                        "isReferencePhotoExists", referencePhoto, "showPopUp", bioVerificationAsked && bioPopUp),
                "taxPopUp", taxPopUpAsked ? obj("title", "Tax status", "body", "Are you a tax payer?",
                        "radio_button_one", obj("text", "Yes", "sub_text", "I issue invoices", "value", "true"),
                        "radio_button_two", obj("text", "No", "sub_text", "I do not", "value", "false")) : null,
                "showTaxPopUp", taxPopUpAsked && taxAnswer == null);
    }

    private JsonArray plans() {
        return arr(plan("MONTHLY", "Monthly", 1500, 1800), plan("WEEKLY", "Weekly", 450, 500));
    }

    private static JsonObject plan(String code, String name, int price, int listing) {
        return obj("code", code, "name", name, "price", price, "listingPrice", listing, "installment", 1,
                "regions", arr(34), "serviceTypes", arr(1), "isPromotion", false,
                "uiTexts", obj("headerText", name, "buttonText", "Subscribe", "promotionButtonText", null,
                        "promotionBadgeText", null, "promotionHeaderText", null, "priceText", price + " TL",
                        "promotionPriceText", null, "features", arr("No commission"), "promotionFeatures", arr(),
                        "promptText", "Start the " + name + " plan?", "cancelText", "Cancel"));
    }

    private JsonObject findPlan(String code) {
        for (JsonElement e : plans()) {
            if (code.equals(Json.str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray campaigns() {
        return arr(obj("id", "cmp-1", "imageUrl", null, "timeRemaining", 7, "title", "Weekend bonus",
                "text", "Finish 10 trips this weekend.", "isJoined", joinedCampaigns.contains("cmp-1")));
    }

    private JsonObject tieredCampaign(String id) {
        int done = successfulTrips().size();
        boolean enrolled = joinedTiered.contains(id);
        return obj("id", id, "isEnrolled", enrolled, "isExpired", false, "isEligibleToJoin", !enrolled,
                "showJoinButton", !enrolled, "isJoinButtonEnabled", !enrolled, "isNew", true, "remainingTime", "7 days",
                "icons", arr(obj("serviceType", "TAXI", "iconName", "taxi")), "image", null, "title", "Trip ladder",
                "rewardTierText", "Up to 300 TL", "startDate", "2026-12-01", "endDate", "2026-12-31",
                "tiers", arr(tier(done, 10, "100 TL"), tier(done, 20, "200 TL")),
                "possibleEarningsText", "Possible earnings", "totalPossibleEarnings", "300 TL",
                "totalEarnings", "0 TL", "details", arr("Trips count from the day you join."), "buttonText", "Join");
    }

    private static JsonObject tier(int done, int tasks, String reward) {
        return obj("completedTasks", Math.min(done, tasks), "numberOfTasks", tasks,
                "proportionedCompletedTasks", Math.min(done, tasks), "proportionedNumberOfTasks", tasks,
                "reward", reward, "rewardTotal", reward, "status", done >= tasks ? "ACHIEVED" : "IN_PROGRESS",
                "achievedText", null);
    }

    private JsonArray announcements() {
        JsonArray out = new JsonArray();
        for (String id : new String[]{"ann-1"}) {
            out.add(obj("id", id, "isRead", readAnnouncements.contains(id), "announcement", announcement(id)));
        }
        for (JsonObject a : posted) {
            String id = Json.str(a, "id");
            out.add(obj("id", id, "isRead", readAnnouncements.contains(id), "announcement", a.deepCopy()));
        }
        return out;
    }

    /** Announcement [id]: ann-1 or one added by [announce]; null when there is none. */
    private JsonObject announcementById(String id) {
        if ("ann-1".equals(id)) return announcement(id);
        for (JsonObject a : posted) if (Json.str(a, "id").equals(id)) return a.deepCopy();
        return null;
    }

    /** Announcements added by [announce], after ann-1. */
    private final List<JsonObject> posted = new CopyOnWriteArrayList<>();

    void announce(String id, String title, String text) {
        posted.add(obj("id", id, "title", title, "text", text, "imageUrl", null, "alwaysShow", false,
                "createdAt", System.currentTimeMillis(), "buttons", arr()));
    }

    private static JsonObject announcement(String id) {
        return obj("id", id, "title", "Welcome", "text", "Drive safe.", "imageUrl", null, "alwaysShow", false,
                "createdAt", 1765670400000L, "buttons", arr());
    }

    private JsonObject earning(Trip t) {
        return obj("bonusAmount", t.bonus, "earningAmount", t.totalFee, "isCampaign", false, "isDaltarixBonus", false,
                "isServiceFee", false, "isTip", false, "isUnfair", false, "paymentMethod", t.paymentType,
                "createdAt", t.createdAt, "tipAmount", t.pretip, "totalAmount", t.totalFee + t.pretip + t.bonus);
    }

    private int earningsTotal(List<Trip> trips) {
        int sum = 0;
        for (Trip t : trips) sum += t.totalFee + t.pretip + t.bonus;
        return sum;
    }

    /** The report's amounts are lira (the app formats them as they come); the trips keep kuruş. */
    private JsonObject reportDetail(String id) {
        return obj("_id", id, "driverId", Json.str(profile, "id"), "periodServiceType", 1,
                "earnings", obj("tag", 0.0, "tip", 0.0, "campaign", 0.0, "total", earningsTotal(successfulTrips()) / 100.0),
                "monthlyMemberStat", obj("dayCount", 0, "tripCount", successfulTrips().size(), "nonCommissionAmount", 0.0),
                "generalStat", obj("memberEarningPerDay", 0.0, "nonMemberEarningPerDay", 0.0),
                "createdAt", "2026-12-01", "isSeen", seenReports.contains(id), "title", "November",
                "isSubscribe", subscribedPlan != null, "isSubscribedInPeriod", false, "serviceType", 1,
                "nonCommissionAdvantages", arr(), "dailyPrice", 50.0, "discountDailyPrice", 45.0,
                "bottomSheetConfig", obj("sliderMinTripCount", 1, "sliderMaxTripCount", 40, "sliderDefaultTripCount", 10,
                        "sliderAverageTripEarning", 250.0, "sliderMemberAverageTripEarning", 250.0,
                        "sliderCommissionRate", 10));
    }

    private JsonArray documents() {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> d : documentStatus.entrySet()) {
            out.add(obj("code", d.getKey(), "title", d.getKey(), "description", "Upload your " + d.getKey() + ".",
                    "status", d.getValue(), "types", arr(obj("code", "PHOTO", "title", "Photo"))));
        }
        return out;
    }

    private JsonObject amaniToken(String gsm) {
        String id = Json.str(profile, "id");
        String token = backend.amaniTokens != null ? backend.amaniTokens.apply(id) : "amani-" + UUID.randomUUID();
        return obj("token", token, "id", id, "gsm", gsm, "amaniId", 1);
    }

    private JsonObject pollData(Map<String, JsonElement> events) {
        JsonObject ev = null;
        if (!events.isEmpty()) {
            ev = new JsonObject();
            for (Map.Entry<String, JsonElement> e : events.entrySet()) ev.add(e.getKey(), e.getValue());
        }
        return obj("events", ev, "previousH3Indexes", obj(), "lastEvaluatedKey", String.valueOf(ids.incrementAndGet()));
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        Access P = Access.PUBLIC;
        Access D = Access.DRIVER;
        Access C = Access.CANDIDATE;

        // --- auth/remote/AuthApiService, RefreshTokenApiService
        route("POST", "auth/login", P, r -> {
            String gsm = Json.str(r.body, "gsm");
            String password = Json.str(r.body, "password");
            if (gsm == null || password == null || !isDriver(gsm) || !passwordForms.contains(password)) {
                throw new ApiException(400, "INVALID_CREDENTIALS", "Login failed",
                        "The phone number or the password is wrong.");
            }
            // Another device than the driver's last one: the move must be accepted (isDeviceChangeAccepted true).
            JsonObject device = r.body.has("device") && r.body.get("device").isJsonObject() ? r.body.getAsJsonObject("device") : null;
            String deviceId = device == null ? null : Json.str(device, "deviceId");
            if (driverDevice != null && deviceId != null && !driverDevice.equals(deviceId)
                    && !Boolean.TRUE.equals(Json.bool(r.body, "isDeviceChangeAccepted"))) {
                throw new ApiException(400, "verify_device_change", "New device",
                        "Your account is in use on another device. Move it to this one?");
            }
            if (deviceId != null) driverDevice = deviceId;
            return issueTokens();
        });
        route("POST", "auth/candidate/login", P, r -> {
            candidateGsm = Json.str(r.body, "gsm");
            String token = "ct-" + UUID.randomUUID();
            candidateTokens.add(token);
            return obj("accessToken", token);
        });
        Handler sendOtp = r -> {
            String gsm = Json.str(r.body, "gsm");
            if (gsm == null || gsm.isBlank()) throw bad("INVALID_GSM", "The phone number is missing.");
            lastOtp = String.format("%06d", (int) (Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 1000000));
            otps.put(gsm, lastOtp);
            return obj("timespan", OTP_TIMESPAN_MILLIS);
        };
        Handler verifyOtp = r -> {
            String gsm = Json.str(r.body, "gsm");
            String code = Json.str(r.body, "code");
            if (code == null || !code.equals(otps.get(gsm))) throw bad("INVALID_OTP", "The code is wrong.");
            otps.remove(gsm);
            return null;
        };
        route("POST", "auth/send-otp", P, sendOtp);
        route("POST", "auth/verify-otp", P, verifyOtp);
        route("POST", "auth/candidate/send-otp", P, sendOtp);
        route("POST", "auth/candidate/verify-otp", P, verifyOtp);
        route("POST", "auth/logout", D, r -> {
            accessTokens.remove(r.token);
            availability = -1;
            return null;
        });
        route("POST", "auth/forgot-password", P, r -> {
            String gsm = Json.str(r.body, "gsm");
            if (gsm == null || !isDriver(gsm)) {
                throw bad("USER_NOT_FOUND", "No driver has this phone number.");
            }
            return sendOtp.handle(r);
        });
        route("PUT", "auth/forgot-password", P, r -> {
            verifyOtp.handle(r);
            String password = Json.str(r.body, "password");
            if (password == null || password.isEmpty()) throw bad("INVALID_PASSWORD", "The password is missing.");
            passwordForms.clear();
            passwordForms.add(password);
            return null;
        });
        route("PUT", "auth/change-password", D, r -> {
            String old = Json.str(r.body, "oldPassword");
            String next = Json.str(r.body, "newPassword");
            if (old == null || !passwordForms.contains(old)) throw bad("INVALID_PASSWORD", "The current password is wrong.");
            if (next == null || next.isEmpty()) throw bad("INVALID_PASSWORD", "The new password is missing.");
            passwordForms.clear();
            passwordForms.add(next);
            accessTokens.clear();
            refreshTokens.clear();
            return issueTokens();
        });
        route("POST", "auth/token-refresh", P, r -> {
            String refresh = Json.str(r.body, "refreshToken");
            if (refresh == null || !refreshTokens.remove(refresh)) {
                throw bad("INVALID_REFRESH_TOKEN", "The session has ended.");
            }
            return issueTokens();
        });

        // --- app/remote/RemoteApiService
        // AppConnect's collector: the SDK's upload job posts its stored events in batches.
        route("POST", "events", P, r -> {
            if (r.array == null) throw new ApiException(400, "BAD_REQUEST", "Bad request", "events array expected");
            for (JsonElement e : r.array) appConnectEvents.add(e.getAsJsonObject());
            return null;
        });
        route("POST", "app/init", P, r -> obj("serverTime", System.currentTimeMillis(), "updateInformation", updateInformation));
        route("GET", "app/restore", D, r -> {
            JsonObject trips = obj("active", trip == null || "CANCELLED".equals(trip.status) ? null : tripData(trip),
                    "next", nextTrip == null || !"ACTIVE".equals(nextTrip.status) ? null : tripData(nextTrip));
            return obj("driver", obj("status", availability, "acceptNextTrip", acceptNextTrip), "trips", trips);
        });
        route("GET", "app/options", P, r -> options());
        route("GET", "app/options/maps", P, r -> obj("gridMapUrl", backend.url() + "static/grid.json?region=%s"));
        // GridMapUseCase: the demand grid of the region its url names (the cells [demand] added), with the level colours.
        route("GET", "static/grid.json", P, r -> {
            JsonArray cells = new JsonArray();
            for (JsonObject cell : demand) if (r.query.getOrDefault("region", "").equals(Json.str(cell, "region"))) cells.add(cell.deepCopy());
            return obj("grids", cells, "refreshTime", 0, "getTaxiDensityLevelProperties",
                    obj("1", obj("color", "#FFD54F"), "2", obj("color", "#FB8C00"), "3", obj("color", "#E53935")));
        });

        // --- app/profile/api/ProfileApi
        route("GET", "profile", D, r -> profileData());
        route("PUT", "profile", D, r -> {
            JsonObject sent = Json.child(r.body, "profile");
            // The birth date comes as dd/MM/yyyy (UpdateProfileUseCase) and is served as dd.MM.yyyy, the form the app parses.
            String birthDate = sent == null ? null : Json.str(sent, "birthDate");
            if (birthDate != null) {
                try {
                    sent.addProperty("birthDate", LocalDate.parse(birthDate, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                            .format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
                } catch (DateTimeParseException e) {
                    throw bad("INVALID_BIRTH_DATE", "The birth date is not valid.");
                }
            }
            Json.merge(profile, sent);
            Json.merge(payment, Json.child(r.body, "payment"));
            Json.merge(vehicle, Json.child(r.body, "vehicle"));
            return null;
        });
        route("PUT", "profile/preferences", D, r -> {
            Json.merge(preferences, r.body);
            return null;
        });
        route("PUT", "profile/notifications/token", D, r -> {
            pushToken = Json.str(r.body, "token");
            return null;
        });
        route("GET", "profile/communication-permissions", D, r -> communication.deepCopy());
        route("POST", "profile/communication-permissions", D, r -> {
            boolean accepted = Boolean.TRUE.equals(Json.bool(r.body, "isAccepted"));
            communication.addProperty("isEmailAccepted", accepted);
            communication.addProperty("isNotificationAccepted", accepted);
            communication.addProperty("isSmsAccepted", accepted);
            return null;
        });
        route("PUT", "profile/communication-permissions", D, r -> {
            Json.merge(communication, r.body);
            return null;
        });
        route("PUT", "profile/bio-verification", D, r -> {
            boolean failed = Boolean.TRUE.equals(Json.bool(r.body, "failed"));
            boolean reference = Boolean.TRUE.equals(Json.bool(r.body, "isReferencePhotoVerification"));
            if (!failed && reference) referencePhoto = true;
            if (!failed) bioVerificationAsked = false;
            int status = failed ? 2 : 1;
            return obj("verifySteps", arr(obj("stepStatus", status, "currentStep", true, "text", "Selfie")),
                    "status", status, "infoText", failed ? "The check did not pass." : "Verified.");
        });
        route("PUT", "profile/bio-verification/seen", D, r -> {
            bioPopUp = false;
            return null;
        });
        route("GET", "profile/bio-verification/reference-photo", D, r -> obj("isReferencePhotoExists", referencePhoto));
        route("GET", "profile/performance", D, r -> {
            int count = successfulTrips().size();
            return obj("currentLoyalty", obj("degree", String.valueOf(loyaltyDegree()), "imageUrl", null, "rating", averageRating(), "tripCount", count),
                    "nextLoyalty", obj("rating", 4.8, "imageUrl", null, "degree", "2", "tripCount", 100));
        });
        // app/loyalty/LoyaltyApi: the current degree from the trips done so far (degree 2 from 100 trips).
        route("GET", "profile/loyalty", D, r -> {
            int count = successfulTrips().size();
            int degree = loyaltyDegree();
            return obj("currentDegree", obj("id", degree, "featureTitle", degree == 2 ? "Silver benefits" : "Bronze benefits",
                            "info", obj("title", "Your level", "description", "Levels follow trips and rating.")),
                    "stats", obj("title", obj("text", count + " trips this period", "warning", null,
                                    "info", obj("title", "Next level", "description", "100 trips and a 4.8 rating")),
                            "info", null,
                            "performance", obj("trip", obj("title", "Trips", "currentCount", count, "nextCount", 100),
                                    "rating", obj("title", "Rating", "current", averageRating(), "next", 4.8))),
                    "degrees", arr(obj("id", 1, "nextDegreeProgress", 100, "showWarning", false, "isAchieved", true),
                            obj("id", 2, "nextDegreeProgress", Math.min(100, count), "showWarning", false,
                                    "isAchieved", degree == 2)));
        });
        route("GET", "profile/amani/token", D, r -> amaniToken(Json.str(profile, "gsm")));
        // Support chat (Dranebex) customer token, read by the app before it logs in to the chat SDK.
        route("GET", "profile/dranebex/token", D, r -> obj("token", dranebexToken));
        route("POST", "profile/agreement/{agreementId}", D, r -> {
            String id = r.param("agreementId");
            if (Boolean.TRUE.equals(Json.bool(r.body, "isAccepted"))) {
                for (int i = agreements.size() - 1; i >= 0; i--) {
                    if (id.equals(Json.str(agreements.get(i).getAsJsonObject(), "id"))) agreements.remove(i);
                }
            }
            return null;
        });
        route("POST", "profile/salesforce-key", D, r -> obj("key", md5(String.valueOf(r.body) + Json.str(profile, "id"))));
        route("POST", "profile/tax-declaration", D, r -> {
            taxAnswer = Json.str(r.body, "answer");
            return null;
        });

        // --- app/feedback/FeedbackApiService
        route("GET", "profile/stars", D, r -> {
            JsonObject stars = new JsonObject();
            for (int s = 1; s <= 5; s++) stars.addProperty(String.valueOf(s), 0);
            for (Trip t : pastTrips) {
                if (t.rating != null) {
                    String k = String.valueOf(t.rating);
                    stars.addProperty(k, stars.has(k) ? stars.get(k).getAsInt() + 1 : 1);
                }
            }
            Map<String, Integer> groups = new LinkedHashMap<>();
            for (Trip t : pastTrips) if (t.complaint != null) groups.merge(t.complaint, 1, Integer::sum);
            JsonArray analysis = new JsonArray();
            groups.forEach((group, count) -> analysis.add(obj("group", group, "count", count)));
            return obj("analysis", analysis, "rating", averageRating(), "stars", stars);
        });
        route("GET", "profile/comments", D, r -> {
            List<JsonObject> comments = new ArrayList<>();
            for (Trip t : pastTrips) {
                if (t.comment != null) comments.add(obj("text", t.comment, "rating", t.rating));
            }
            int skip = parseInt(r.query.get("skip"), 0);
            return obj("comments", arrOf(page(comments, skip, 10)), "size", comments.size());
        });

        // --- candidate/CandidateApi
        route("GET", "profile/candidate", C, r -> candidateInfo.deepCopy());
        route("GET", "profile/candidate/docs", C, r -> {
            boolean all = !documentStatus.containsValue("NOT_UPLOADED") && !documentStatus.containsValue("REJECTED");
            return obj("documents", documents(), "isCompletable", all);
        });
        route("GET", "profile/candidate/docs/token", C, r -> amaniToken(candidateGsm));
        route("GET", "profile/candidate/docs/{documentId}/preview", C, r -> {
            String id = r.param("documentId");
            if (!documentStatus.containsKey(id)) throw bad("DOCUMENT_NOT_FOUND", "There is no such document.");
            return obj("code", id, "title", id, "detail", "Take a clear photo of your " + id + ".", "imageUrl", null,
                    "isDoubleSided", !SINGLE_SIDED.contains(id), "uploadType", UPLOAD_TYPES.getOrDefault(id, "DOCUMENT"),
                    "externalLinks", null, "buttonText", "Upload");
        });
        route("POST", "profile/candidate/docs/{documentId}", C, r -> {
            String id = r.param("documentId");
            if (!documentStatus.containsKey(id)) throw bad("DOCUMENT_NOT_FOUND", "There is no such document.");
            documentStatus.put(id, "PENDING");
            return null;
        });
        route("GET", "profile/candidate/status", C, r -> obj("status", candidateStatus, "title", candidateStatus,
                "message", "PENDING".equals(candidateStatus) ? "Your application is being reviewed." : null));
        route("POST", "profile/candidate", C, r -> {
            candidateGsm = Json.str(r.body, "gsm");
            return obj("isTermsAccepted", candidateTerms, "step", candidateStep());
        });
        route("POST", "profile/candidate/complete", C, r -> {
            if (documentStatus.containsValue("NOT_UPLOADED")) throw bad("DOCUMENTS_MISSING", "Some documents are missing.");
            candidateStatus = "PENDING";
            return null;
        });
        route("PUT", "profile/candidate", C, r -> {
            candidateInfo.add("name", Json.el(Json.str(r.body, "name")));
            candidateInfo.add("surname", Json.el(Json.str(r.body, "surname")));
            candidateInfo.add("email", Json.el(Json.str(r.body, "email")));
            int regionId = Json.integer(r.body, "regionId", 0);
            candidateInfo.add("region", obj("id", regionId, "name", regionName(regionId)));
            return null;
        });
        route("GET", "profile/candidate/vehicle", C, r -> candidateVehicle.deepCopy());
        route("PUT", "profile/candidate/vehicle", C, r -> {
            Json.merge(candidateVehicle, r.body);
            return null;
        });
        route("GET", "profile/candidate/payment-channel", C, r -> candidatePayment.deepCopy());
        route("PUT", "profile/candidate/payment-channel", C, r -> {
            Json.merge(candidatePayment, r.body);
            return null;
        });
        route("POST", "profile/candidate/accept-terms", C, r -> {
            candidateTerms = true;
            return null;
        });

        // --- app/earnings/EarningsApi
        route("GET", "earnings/daily", D, r -> {
            List<Trip> done = successfulTrips();
            JsonArray earnings = new JsonArray();
            for (Trip t : done) earnings.add(earning(t));
            long now = System.currentTimeMillis();
            return obj("dailyEarnings", arr(obj("count", done.size(), "earnings", earnings, "id", now / 86_400_000L,
                    "paidAmount", 0, "paymentHour", "18:00", "paymentTime", now, "totalAmount", earningsTotal(done))));
        });
        route("GET", "earnings/weekly", D, r -> {
            LocalDate today = LocalDate.now(ZoneId.systemDefault());
            int week = parseInt(r.query.get("weekNumber"), today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
            int year = parseInt(r.query.get("year"), today.getYear());
            boolean current = week == today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) && year == today.getYear();
            List<Trip> done = current ? successfulTrips() : Collections.emptyList();
            LocalDate monday = LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week)
                    .with(java.time.DayOfWeek.MONDAY);
            long start = monday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            return obj("weeklyEarnings", arr(obj("weekNumber", week, "count", done.size(),
                    "totalAmount", earningsTotal(done), "startRange", start, "endRange", start + 7 * 86_400_000L - 1,
                    "name", "Week " + week, "paidAmount", 0)), "year", year);
        });
        route("GET", "earnings/monthly", D, r -> {
            List<Trip> done = successfulTrips();
            LocalDate today = LocalDate.now(ZoneId.systemDefault());
            return obj("monthlyEarnings", arr(obj("id", today.getYear() + "-" + today.getMonthValue(),
                    "count", done.size(), "totalAmount", earningsTotal(done), "paidAmount", 0,
                    "paymentTime", System.currentTimeMillis())));
        });
        route("POST", "earnings/transfer/detail", D, r -> {
            JsonArray details = new JsonArray();
            for (Trip t : successfulTrips()) details.add(earning(t));
            return obj("dailyDetails", details);
        });

        // --- app/subscription2/SubscriptionApi
        route("GET", "subscriptions/cancel-reasons", D, r -> arr(
                obj("_id", "reason-price", "text", "Too expensive", "order", 1),
                obj("_id", "reason-usage", "text", "I do not drive enough", "order", 2),
                obj("_id", "reason-other", "text", "Other", "order", 3)));
        route("GET", "subscriptions/status", D, r -> obj("isSubscribed", subscribedPlan != null));
        route("GET", "subscriptions/driver-plans", D, r -> obj("headerText", "Drive without commission", "plans", plans()));
        route("GET", "subscriptions", D, r -> {
            if (subscribedPlan == null) throw bad("NO_SUBSCRIPTION", "There is no subscription.");
            JsonObject p = findPlan(subscribedPlan);
            boolean weekly = "WEEKLY".equals(subscribedPlan); // the app's SubscriptionPlanType: 0 monthly, 1 weekly
            return obj("planCode", subscribedPlan, "isRenewal", subscriptionRenews, "name", Json.str(p, "name"), "type", weekly ? 1 : 0,
                    "cancelText", "Cancel subscription", "features", arr("No commission"),
                    "expiredAt", subscribedAt + (weekly ? 7L : 30L) * 86_400_000L);
        });
        route("POST", "subscriptions/{planCode}", D, r -> {
            String code = r.param("planCode");
            if (findPlan(code) == null) throw bad("PLAN_NOT_FOUND", "There is no such plan.");
            if (code.equals(subscribedPlan) && !subscriptionRenews) {
                subscriptionRenews = true;
                return obj("message", "Your subscription goes on.");
            }
            if (subscribedPlan != null) throw bad("ALREADY_SUBSCRIBED", "A subscription is already active.");
            subscriptionRenews = true;
            subscribedPlan = code;
            subscribedAt = System.currentTimeMillis();
            return obj("message", "Your subscription has started.");
        });
        route("DELETE", "subscriptions/{planCode}", D, r -> {
            String code = r.param("planCode");
            if (!code.equals(subscribedPlan) || !subscriptionRenews) throw bad("NO_SUBSCRIPTION", "There is no such subscription.");
            if (r.query.get("reasonId") == null) throw bad("REASON_MISSING", "A reason is needed.");
            subscriptionRenews = false;
            return obj("message", "Your subscription is cancelled.");
        });

        // --- campaign/CampaignApiService, campaign/remote/DriverCampaignApi
        route("GET", "campaigns", D, r -> obj("campaigns", campaigns()));
        route("GET", "campaigns/{campaignId}", D, r -> {
            String id = r.param("campaignId");
            if (!"cmp-1".equals(id)) throw bad("CAMPAIGN_NOT_FOUND", "There is no such campaign.");
            // Each message comes only in its state: joined, or ended (never here).
            boolean joined = joinedCampaigns.contains(id);
            return obj("id", id, "imageUrl", null, "title", "Weekend bonus", "text", "Finish 10 trips this weekend.",
                    "terms", "Trips count from Friday 00:00.", "isJoined", joined,
                    "alreadyJoinedMessage", joined ? "You have joined." : null, "endedMessage", null,
                    "button", obj("title", "Join", "action", "JOIN", "type", "APPLY"),
                    "meta", arr(obj("title", "Trips", "value", String.valueOf(successfulTrips().size()))));
        });
        route("POST", "campaigns/{campaignId}", D, r -> {
            String id = r.param("campaignId");
            if (!"cmp-1".equals(id)) throw bad("CAMPAIGN_NOT_FOUND", "There is no such campaign.");
            joinedCampaigns.add(id);
            return obj("message", "You have joined the campaign.");
        });
        route("GET", "driver-campaigns/all/{filter}", D, r -> {
            String filter = r.param("filter");
            JsonArray list = new JsonArray();
            JsonObject c = tieredCampaign("tier-1");
            boolean enrolled = joinedTiered.contains("tier-1");
            if (!"enrolled".equalsIgnoreCase(filter) || enrolled) list.add(c);
            return obj("pagination", obj("current", parseInt(r.query.get("page"), 1), "next", null), "campaigns", list);
        });
        route("GET", "driver-campaigns/home", D, r -> {
            boolean enrolled = joinedTiered.contains("tier-1");
            JsonObject t = tieredCampaign("tier-1");
            return obj("multiCampaign", null,
                    "singleCampaign", enrolled ? null : obj("id", "tier-1", "title", "Trip ladder",
                            "isEligibleToJoin", true, "showJoinButton", true, "buttonText", "Join", "isJoinButtonEnabled", true),
                    "activeCampaign", enrolled ? obj("id", "tier-1", "numberOfTasks", 10,
                            "completedTasks", Math.min(10, successfulTrips().size()), "proportionedNumberOfTasks", 10,
                            "proportionedCompletedTasks", Math.min(10, successfulTrips().size()), "reward", "100 TL",
                            "icons", t.get("icons")) : null);
        });
        route("GET", "driver-campaigns/details/{id}", D, r -> {
            if (!"tier-1".equals(r.param("id"))) throw bad("CAMPAIGN_NOT_FOUND", "There is no such campaign.");
            return tieredCampaign("tier-1");
        });
        route("POST", "driver-campaigns/join/{id}", D, r -> {
            if (!"tier-1".equals(r.param("id"))) throw bad("CAMPAIGN_NOT_FOUND", "There is no such campaign.");
            joinedTiered.add("tier-1");
            return null;
        });

        // --- app/announcements/remote/AnnouncementsApi
        route("GET", "announcements", D, r -> obj("announcements", announcements()));
        route("GET", "announcements/{announcementId}", D, r -> {
            JsonObject found = announcementById(r.param("announcementId"));
            if (found == null) throw bad("NOT_FOUND", "There is no such announcement.");
            return found;
        });
        route("PUT", "announcements/{announcementId}", D, r -> {
            if (announcementById(r.param("announcementId")) == null) throw bad("NOT_FOUND", "There is no such announcement.");
            readAnnouncements.add(r.param("announcementId"));
            return null;
        });

        // --- app/pos/remote/PosApi
        route("POST", "bitaksipos/payments/init", D, r -> {
            if (!"ENABLED".equals(posStatus)) throw bad("POS_DISABLED", "Card payments are not enabled.");
            JsonObject p = Json.child(r.body, "payment");
            int amount = posAmount(p);
            String token = "pos-" + UUID.randomUUID();
            posPayments.put(token, obj("createdAt", System.currentTimeMillis(), "totalAmount", amount,
                    "paidAmount", 0, "voidAmount", 0, "token", token, "type", "SALE", "isVoidable", true,
                    "tripId", Json.str(r.body, "tripId"), "receipt", null));
            return obj("token", token, "receiptUrl", backend.url() + "bitaksipos/receipts/" + token);
        });
        route("GET", "bitaksipos/status", D, r -> obj("status", posStatus, "updateInformation", null));
        route("POST", "bitaksipos/payments/{paymentToken}/void", D, r -> {
            JsonObject p = posPayments.get(r.param("paymentToken"));
            if (p == null || !p.get("isVoidable").getAsBoolean()) throw bad("PAYMENT_NOT_FOUND", "No such payment.");
            p.addProperty("voidAmount", p.get("totalAmount").getAsInt());
            p.addProperty("isVoidable", false);
            p.addProperty("type", "VOID");
            return obj("token", r.param("paymentToken"));
        });
        route("POST", "bitaksipos/apply", D, r -> {
            posStatus = "APPLIED";
            return null;
        });
        route("GET", "bitaksipos/applications/pages", D, r -> obj(
                "applicationForm", obj("pageTitle", "Card payments", "title", "Take card payments", "description",
                        "Apply to take cards with your phone.", "mainContent", obj("title", "You need", "list",
                                arr("An NFC phone")), "termsAndConditions", obj("title", "Terms", "body", "Terms text",
                                "agreementText", "I accept"), "button", "Apply"),
                "applicationCompletedPage", obj("pageTitle", "Card payments", "title", "Application received",
                        "mainContent", obj("title", "Next", "list", arr("Install the POS app")), "info", null,
                        "downloadButton", "Download", "runButton", "Open")));
        route("PUT", "bitaksipos/applications/activation", D, r -> {
            if (!"APPLIED".equals(posStatus) && !"ENABLED".equals(posStatus)) {
                throw bad("POS_NOT_APPLIED", "There is no application.");
            }
            posStatus = "ENABLED";
            return null;
        });
        route("GET", "bitaksipos/earnings", D, r -> {
            List<JsonObject> all = new ArrayList<>(posPayments.values());
            int limit = parseInt(r.query.get("limit"), 20);
            int offset = parseInt(r.query.get("offset"), 0);
            List<JsonObject> pageItems = page(all, offset, limit);
            JsonArray daily = new JsonArray();
            int paid = 0;
            for (JsonObject p : pageItems) {
                JsonObject copy = p.deepCopy();
                copy.remove("tripId");
                copy.remove("receipt");
                daily.add(copy);
                paid += p.get("totalAmount").getAsInt() - p.get("voidAmount").getAsInt();
            }
            JsonArray earnings = new JsonArray();
            if (!pageItems.isEmpty()) {
                earnings.add(obj("earningDate", System.currentTimeMillis(), "dailyEarnings", daily,
                        "totalPaidAmount", 0, "totalPendingAmount", paid));
            }
            return obj("earnings", earnings);
        });
        route("PUT", "bitaksipos/payments/{paymentToken}/receipt", D, r -> {
            JsonObject p = posPayments.get(r.param("paymentToken"));
            if (p == null) throw bad("PAYMENT_NOT_FOUND", "No such payment.");
            p.add("receipt", Json.el(Json.str(r.body, "paymentResult")));
            p.addProperty("paidAmount", p.get("totalAmount").getAsInt());
            return null;
        });
        route("GET", "bitaksipos/payments/{paymentToken}/receipt", D, r -> {
            if (!posPayments.containsKey(r.param("paymentToken"))) throw bad("PAYMENT_NOT_FOUND", "No such payment.");
            return obj("receiptUrl", backend.url() + "bitaksipos/receipts/" + r.param("paymentToken"));
        });
        route("POST", "bitaksipos/calculate-commission", D, r -> {
            int amount = posAmount(r.body);
            return obj("commissionAmount", Math.round(amount * 0.02f), "discountAmount", 0);
        });

        // --- zreport/ZReportApiService
        route("GET", "z-report", D, r -> obj("reports", arr(obj("_id", "zr-1", "isSeen", seenReports.contains("zr-1"),
                "title", "November"))));
        route("GET", "z-report/current/report", D, r -> obj("_id", "zr-1", "isSeen", seenReports.contains("zr-1"),
                "title", "November"));
        route("GET", "z-report/{id}", D, r -> {
            if (!"zr-1".equals(r.param("id"))) throw bad("NOT_FOUND", "There is no such report.");
            return reportDetail("zr-1");
        });
        route("PUT", "z-report/{id}/seen", D, r -> {
            if (!"zr-1".equals(r.param("id"))) throw bad("NOT_FOUND", "There is no such report.");
            seenReports.add("zr-1");
            return null;
        });

        // --- remote/utils/UtilsApiService
        route("GET", "rules", P, r -> obj("items", arr(obj("title", "Be on time", "text", "Reach the rider quickly."))));
        route("GET", "payment-channels", P, r -> obj("items", arr(obj("title", "Bank transfer",
                "text", "Earnings are paid to your account every day."))));
        route("GET", "faq", P, r -> obj("items", arr(obj("title", "How do I go online?",
                "text", "Tap the availability switch on the home screen."), obj("title", null, "text", "Call us\\nany time"))));
        route("GET", "vehicles/brands", P, r -> obj("brands", arr(obj("code", "toyota", "name", "Toyota"),
                obj("code", "fiat", "name", "Fiat"))));
        route("GET", "vehicles/models", P, r -> {
            String brand = r.query.getOrDefault("brandCode", "");
            JsonArray models = "toyota".equals(brand) ? arr(obj("model", "corolla", "name", "Corolla"))
                    : "fiat".equals(brand) ? arr(obj("model", "egea", "name", "Egea")) : arr();
            return obj("models", models);
        });
        route("GET", "regions", P, r -> obj("regions", regions()));
        route("GET", "reverse-geocoding", P, r -> {
            double qlat = parseDouble(r.query.get("lat"));
            double qlon = parseDouble(r.query.get("lon"));
            return obj("address", String.format(Locale.ROOT, "%.5f, %.5f", qlat, qlon));
        });
        route("POST", "contact-us", P, r -> {
            String message = Json.str(r.body, "message");
            if (message == null || message.isBlank()) throw bad("MESSAGE_EMPTY", "The message is empty.");
            contactMessages.add(message);
            return null;
        });
        route("POST", "suggest-driver", P, r -> {
            if (Json.str(r.body, "gsm") == null || Json.str(r.body, "name") == null) {
                throw bad("INVALID_INPUT", "Name and phone number are needed.");
            }
            suggestedDrivers.add(r.body.deepCopy());
            return null;
        });
        route("GET", "payments/channels", P, r -> obj("channels", arr(obj("provider", "BANK", "name", "Bank account",
                "type", "BANK_ACCOUNT", "fields", arr(obj("type", "IBAN", "required", true))))));

        // --- polling/PollingApi
        route("POST", "socket/events/updateDriver", D, r -> {
            lat = Json.dbl(r.body, "lat", lat);
            lon = Json.dbl(r.body, "lon", lon);
            nearPickup();
            JsonObject data = pollData(backend.drainDriverEvents());
            data.addProperty("refreshAvail", false);
            data.add("requestInterval", null);
            return data;
        });
        route("GET", "socket/events/updateDriver", D, r -> {
            String offerId = r.query.get("offerId");
            Map<String, JsonElement> events = new LinkedHashMap<>();
            if (trip != null && trip.id.equals(offerId) && "PENDING".equals(trip.status)) {
                events.put("offerTrip", tripModel(trip));
            } else if (offerId != null) {
                events.put("cancelCall", obj("type", "0", "message", null, "restore", false, "tripId", offerId));
            }
            JsonObject data = pollData(events);
            data.addProperty("refreshAvail", false);
            data.add("requestInterval", null);
            return data;
        });
        route("POST", "socket/events/updateTrip", D, r -> {
            lat = Json.dbl(r.body, "lat", lat);
            lon = Json.dbl(r.body, "lon", lon);
            String tripId = Json.str(r.body, "tripId");
            JsonObject data = pollData(backend.drainTripEvents());
            data.addProperty("tripId", tripId);
            Trip t = trip != null && trip.id.equals(tripId) ? trip : null;
            if (t != null && "ACTIVE".equals(t.status)) {
                double d = distance(lat, lon, t.callLat, t.callLon);
                data.add("activeTrip", obj("duration", Math.round(d / 8.33), "distance", Math.round(d)));
            } else if (t != null && "ONGOING".equals(t.status)) {
                double d = distance(lat, lon, t.destLat, t.destLon);
                data.add("activeTrip", obj("duration", Math.round(d / 8.33), "distance", Math.round(d)));
            } else {
                data.add("activeTrip", null);
            }
            data.add("nextTrip", null);
            data.add("requestInterval", null);
            data.add("counterStartedAt", null);
            data.add("canBeVerified", null);
            return data;
        });

        // --- tripremote/TripServiceApi (paths chosen in the core-classes part)
        route("GET", "trips/offer-preferences", D, r -> obj("smartRoute", smartRoute(), "regionPreference", zonePreferenceOffered ? zones() : null));
        route("POST", "offers/{tripId}/accept", D, r -> {
            if (nextTrip != null && nextTrip.id.equals(r.param("tripId")) && "PENDING".equals(nextTrip.status)) {
                nextTrip.status = "ACTIVE";
                return obj("tripId", nextTrip.id, "callLocation", callLocation(nextTrip), "destinationLocation", null,
                        "riderName", nextTrip.riderName, "paymentType", nextTrip.paymentType,
                        "messaging", obj("isEnabled", false, "unreadCount", 0), "extras", extras(nextTrip));
            }
            Trip t = requireTrip(r.param("tripId"), "PENDING");
            if (availability != 0) throw bad("DRIVER_UNAVAILABLE", "You are not available.");
            t.status = "ACTIVE";
            return obj("tripId", t.id, "callLocation", callLocation(t), "destinationLocation", destinationLocation(t),
                    "riderName", t.riderName, "paymentType", t.paymentType,
                    "messaging", obj("isEnabled", true, "unreadCount", 0), "extras", extras(t));
        });
        route("POST", "offers/{tripId}/reject", D, r -> {
            Trip t = requireTrip(r.param("tripId"), "PENDING");
            t.status = "CANCELLED";
            t.cancelledBy = "DRIVER:" + Json.str(r.body, "denyReason");
            pastTrips.add(t);
            trip = null;
            return null;
        });
        route("DELETE", "offers", D, r -> {
            if (trip != null && "PENDING".equals(trip.status)) {
                trip.status = "CANCELLED";
                trip.cancelledBy = "DRIVER";
                pastTrips.add(trip);
                trip = null;
            }
            return null;
        });
        route("POST", "driver/available", D, r -> {
            if (referencePhotoAsked && !referencePhoto || bioVerificationAsked) throw bad("reference_photo_required", "Add a reference photo to go online.");
            lat = Json.dbl(r.body, "lat", lat);
            lon = Json.dbl(r.body, "lon", lon);
            availability = 0;
            return null;
        });
        route("POST", "driver/unavailable", D, r -> {
            lat = Json.dbl(r.body, "lat", lat);
            lon = Json.dbl(r.body, "lon", lon);
            availability = -1;
            return null;
        });
        route("PUT", "driver/next-trip-preference", D, r -> {
            acceptNextTrip = Boolean.TRUE.equals(Json.bool(r.body, "acceptNextTrip"));
            return null;
        });
        route("POST", "trips/{tripId}/start", D, r -> {
            Trip t = requireTrip(r.param("tripId"), "ACTIVE");
            lat = Json.dbl(r.body, "latitude", lat);
            lon = Json.dbl(r.body, "longitude", lon);
            t.status = "ONGOING";
            return obj("messaging", obj("isEnabled", true, "unreadCount", 0), "destinationLocation", destinationLocation(t));
        });
        route("POST", "trips/{tripId}/cancel", D, r -> {
            if (nextTrip != null && nextTrip.id.equals(r.param("tripId"))) {
                nextTrip.status = "CANCELLED";
                nextTrip.cancelledBy = "DRIVER";
                pastTrips.add(nextTrip);
                nextTrip = null;
                return obj("message", "The next trip is cancelled.");
            }
            Trip t = requireTrip(r.param("tripId"), "ACTIVE", "PENDING");
            t.status = "CANCELLED";
            t.cancelledBy = "DRIVER";
            pastTrips.add(t);
            trip = null;
            return obj("message", "The trip is cancelled.");
        });
        route("PUT", "trips/{tripId}/destination", D, r -> {
            Trip t = requireTrip(r.param("tripId"), "ACTIVE", "ONGOING");
            JsonObject loc = Json.child(r.body, "location");
            if (loc == null) throw bad("INVALID_LOCATION", "The location is missing.");
            t.destLat = Json.dbl(loc, "latitude", t.destLat);
            t.destLon = Json.dbl(loc, "longitude", t.destLon);
            t.destAddress = Json.str(r.body, "destination");
            // The trip room hears the confirmed destination (TripEventsHub "destinationUpdated").
            JsonObject dest = destinationLocation(t);
            backend.tripEvent("destinationUpdated", obj("returnCode", 0, "returnMessage", "OK", "data", dest), dest);
            return null;
        });
        route("GET", "trips/{tripId}/unhandled", D, r -> {
            String id = r.param("tripId");
            for (Trip past : pastTrips) {
                if (past.id.equals(id) && "CANCELLED".equals(past.status)) {
                    return obj("message", "The trip was cancelled.", "trip", obj("payment", null,
                            "riderName", past.riderName, "status", past.status));
                }
            }
            Trip t = trip != null && trip.id.equals(id) ? trip : null;
            if (t == null || !t.feeValidated) return obj("message", null, "trip", null);
            return obj("message", "The trip is waiting for payment.", "trip", obj(
                    "payment", obj("type", t.paymentType, "serviceFee", t.serviceFee, "taximeterFee", t.taximeter,
                            "tipAmount", t.pretip, "tolls", tollList(t), "totalAmount", t.totalFee + t.pretip),
                    "riderName", t.riderName, "status", t.status));
        });
        route("GET", "trips/{tripId}/conversation", D, r -> {
            Trip t = findTrip(r.param("tripId"));
            return obj("accessToken", "chat-" + t.id, "rider", obj("name", t.riderName, "isOnline", "true"),
                    "isTranslatable", false, "templates", templates(),
                    "options", obj("textMaxLength", 200, "hideTemplates", 0),
                    "texts", obj("dontChatWhileDriving", "Do not chat while driving."));
        });
        route("GET", "trips/{tripId}/fees", D, r -> {
            Trip t = findTrip(r.param("tripId"));
            return obj("tipAmount", t.pretip, "serviceFee", t.serviceFee);
        });
        route("POST", "trips/{tripId}/validate-fee", D, r -> {
            Trip t = requireTrip(r.param("tripId"), "ONGOING");
            applyFee(t, r.body);
            return null;
        });
        route("POST", "trips/{tripId}/finalize", D, r -> {
            Trip t = requireTrip(r.param("tripId"), "ONGOING");
            applyFee(t, r.body);
            closeTrip(t);
            return finalizeData(t);
        });
        route("PUT", "trips/{tripId}/fee", D, r -> {
            Trip t = findTrip(r.param("tripId"));
            if (!"ONGOING".equals(t.status) && !"DONE".equals(t.status)) throw bad("trip_status_not_valid", "The trip is " + t.status + ".");
            applyFee(t, r.body);
            return finalizeData(t);
        });
        route("POST", "trips/{tripId}/force-cash", D, r -> {
            Trip t = requireTrip(r.param("tripId"), "ONGOING");
            applyFee(t, r.body);
            t.paymentType = "CASH";
            closeTrip(t);
            return finalizeData(t);
        });
        route("POST", "trips/{tripId}/finalize-pos", D, r -> {
            Trip t = requireTrip(r.param("tripId"), "ONGOING");
            String token = Json.str(r.body, "daltaRixPOSToken");
            if (token == null || !posPayments.containsKey(token)) throw bad("PAYMENT_NOT_FOUND", "No such card payment.");
            applyFee(t, r.body);
            t.paymentType = "BITAKSIPOS";
            t.posToken = token;
            closeTrip(t);
            return finalizeData(t);
        });
        route("POST", "trips/{tripId}/review", D, r -> {
            Trip t = findTrip(r.param("tripId"));
            int rating = Json.integer(r.body, "rating", 0);
            if (rating < 1 || rating > 5) throw bad("INVALID_RATING", "The rating must be 1 to 5.");
            t.rating = rating;
            t.comment = Json.str(r.body, "comment");
            return null;
        });
        route("GET", "trips", D, r -> {
            boolean cancelled = "cancelled".equalsIgnoreCase(r.query.get("type"));
            List<JsonObject> list = new ArrayList<>();
            for (int i = pastTrips.size() - 1; i >= 0; i--) {
                Trip t = pastTrips.get(i);
                if (cancelled == "CANCELLED".equals(t.status)) {
                    list.add(obj("tripId", t.id, "createdAt", t.createdAt, "tripFee", t.totalFee, "bonusFee", t.bonus,
                            "cancelledBy", t.cancelledBy == null ? null : t.cancelledBy.startsWith("DRIVER") ? "DRIVER" : "CLIENT"));
                }
            }
            return obj("size", list.size(), "trips", arrOf(page(list, parseInt(r.query.get("skip"), 0), 10)));
        });
        route("POST", "driver/zone-preferences", D, r -> setZones(r.body));
        route("PUT", "driver/zone-preferences", D, r -> setZones(r.body));
        route("DELETE", "driver/zone-preferences", D, r -> {
            selectedZones.clear();
            zoneStatus = "ACTIVE";
            return zones();
        });
        route("POST", "smart-route", D, r -> {
            if (smartRouteRemaining <= 0) throw bad("SMART_ROUTE_LIMIT", "No smart routes are left today.");
            JsonObject loc = Json.child(r.body, "location");
            if (loc == null) throw bad("INVALID_LOCATION", "The location is missing.");
            smartRouteAddress = obj("text", null, "location", loc.deepCopy());
            smartRouteStatus = "IN_USE";
            smartRouteRemaining--;
            return obj("status", smartRouteStatus, "remaining", obj("count", smartRouteRemaining, "message", null));
        });
        route("DELETE", "smart-route", D, r -> {
            smartRouteAddress = null;
            smartRouteStatus = "ACTIVE";
            return obj("status", smartRouteStatus, "remaining", obj("count", smartRouteRemaining, "message", null));
        });
    }

    synchronized void startSmartRoute(double lat, double lon, String text) {
        smartRouteAddress = obj("text", text, "location", obj("latitude", lat, "longitude", lon));
        smartRouteStatus = "IN_USE";
        smartRouteRemaining--;
    }

    /** Demand cells of the grid map (0.01-degree squares), each with its region code. */
    private final List<JsonObject> demand = new CopyOnWriteArrayList<>();

    void demand(double lat, double lon, int level, int bonus) {
        demand.add(obj("region", Json.str(region, "code"), "l", level, "m", bonus,
                "c", arr(arr(lat, lon), arr(lat, lon + 0.01), arr(lat + 0.01, lon + 0.01), arr(lat + 0.01, lon))));
    }

    synchronized void closeZonePreference(String title, String body, String info) {
        zoneStatus = "CLOSE";
        zoneMessage = obj("title", title, "body", body, "info", info);
    }

    String taxAnswer() {
        return taxAnswer;
    }

    synchronized void finishSmartRoute(String message) {
        smartRouteAddress = null;
        smartRouteStatus = "ACTIVE";
        JsonObject payload = obj("message", message);
        backend.driverEvent("endSmartRoute", payload, payload);
    }

    private JsonObject smartRoute() {
        return obj("status", smartRouteStatus, "address", smartRouteAddress,
                "remaining", obj("count", smartRouteRemaining, "message", smartRouteRemaining + " left today"),
                "message", null);
    }

    private JsonArray zoneList() {
        return arr(obj("id", "zone-1", "name", "Kadikoy", "detail", "Asian side"),
                obj("id", "zone-2", "name", "Besiktas", "detail", "European side"),
                obj("id", "zone-3", "name", "Airport", "detail", "IST"));
    }

    private JsonObject zones() {
        return obj("status", zoneStatus, "remaining", obj("count", 3, "message", null), "message", zoneMessage,
                "expiredAt", selectedZones.isEmpty() ? null : System.currentTimeMillis() + 3_600_000L,
                "zones", zoneList(), "selectedZones", arrOf(selectedZones),
                "remaningMs", selectedZones.isEmpty() ? null : 3_600_000L, "newFeature", false);
    }

    private JsonObject setZones(JsonObject body) {
        JsonArray chosen = Json.array(body, "zones");
        if (chosen == null || chosen.size() == 0) throw bad("INVALID_ZONES", "Choose at least one zone.");
        selectedZones.clear();
        for (JsonElement e : chosen) selectedZones.add(e.getAsString());
        zoneStatus = "IN_USE";
        return zones();
    }

    private JsonArray regions() {
        return arr(obj("id", 34, "name", "Istanbul"), obj("id", 6, "name", "Ankara"), obj("id", 35, "name", "Izmir"));
    }

    private String regionName(int id) {
        for (JsonElement e : regions()) {
            if (Json.integer(e.getAsJsonObject(), "id", -1) == id) return Json.str(e.getAsJsonObject(), "name");
        }
        return null;
    }

    private String candidateStep() {
        if (!"NA".equals(candidateStatus)) return "PENDING";
        return Json.str(candidateInfo, "name") == null ? "INITIAL" : "DOCUMENT";
    }

    private double averageRating() {
        int n = 0;
        int sum = 0;
        for (Trip t : pastTrips) {
            if (t.rating != null) {
                n++;
                sum += t.rating;
            }
        }
        return n == 0 ? 5.0 : Math.round(sum * 10.0 / n) / 10.0;
    }

    private static int posAmount(JsonObject payment) {
        if (payment == null) return 0;
        int amount = Json.integer(payment, "taximeterAmount", 0) + Json.integer(payment, "extraAmount", 0);
        JsonObject tolls = Json.child(payment, "tolls");
        for (String k : new String[]{"bridgeAmounts", "tunnelAmounts"}) {
            JsonArray a = Json.array(tolls, k);
            if (a != null) for (JsonElement e : a) amount += e.getAsInt();
        }
        return amount;
    }

    private JsonObject options() {
        String base = backend.url();
        java.util.function.Function<String, JsonObject> legal = title -> obj("title", title, "dark", base + "legal/terms",
                "light", base + "legal/terms", "consents", arr());
        return obj("daltaRixPOS", obj("enabled", true, "recommendation", null),
                "bioVerification", !bioVerificationAsked ? null : obj("bioVerificationFlow", obj("page", obj("title", "Face verification", "subTitle", "Look at the camera",
                                "description", "We match your selfie with your reference photo.",
                                "infoText", "Good light helps.", "button", obj("text", "Start")),
                        "warnPopUp", obj("title", "Verify your face", "description", "Take a selfie to stay online.",
                                "buttonOne", obj("text", "Verify now"), "buttonTwo", obj("text", "Later")))),
                "darkMode", obj("startAt", 2000, "endAt", 700),
                "gridMapUrl", base + "static/grid.json?region=%s",
                "interval", obj("offerReject", 15000, "httpTimeout", 30000L, "logging", 0L, "payCash", 60000L,
                        "locationUpdate", obj("evneVo", 5000L, "onTrip", 5000L, "available", 5000L, "unavailable", 30000L)),
                "kvkkAgreementDarkUrl", base + "legal/kvkk", "kvkkAgreementId", "agreement-kvkk",
                "kvkkAgreementLightUrl", base + "legal/kvkk",
                "legalUrls", obj("applyForm", legal.apply("Application form"), "cookiePolicy", legal.apply("Cookie policy"),
                        "enlightenment", legal.apply("Enlightenment"), "expressConsent", legal.apply("Express consent"),
                        "policy", legal.apply("Privacy policy"), "remoteSignup", legal.apply("Remote signup"),
                        "termOfUse", legal.apply("Terms of use"), "loyalty", legal.apply("Loyalty"),
                        "daltaRixPOSApply", legal.apply("Soft POS application")),
                "loyaltyDegrees", arr(obj("id", 1, "title", "Bronze", "imageUrl", null, "textColor", "#8C5A2B",
                        "statusText", "Bronze", "description", "Starting level", "shortDescription", "Bronze",
                        "backgroundUrl", null, "featureTitle", "Benefits",
                        "features", arr(obj("text", "Standard offers", "isAvailable", true))),
                        obj("id", 2, "title", "Silver", "imageUrl", null, "textColor", "#8A8D91",
                        "statusText", "Silver", "description", "100 trips", "shortDescription", "Silver",
                        "backgroundUrl", null, "featureTitle", "Benefits",
                        "features", arr(obj("text", "Priority offers", "isAvailable", true)))),
                "offices", arr(obj("address", "Main office", "lat", 41.0, "lon", 29.0, "name", "Office")),
                "phones", obj("callCenter", "4440000", "customerServices", "4440001"),
                "regions", regions(),
                "socket", obj("allowUpgrade", false, "retryDelay", 3000L, "transports", arr("POLLING"),
                        "upgradeThreshold", 0, "url", base, "version", "4"),
                "tag", obj("message", "Tag the trip.", "title", "Tag"),
                "tolls", tolls(),
                "vehicles", arr(obj("id", "yellow", "model", "Corolla", "taxiType", "Yellow")));
    }

    private static int parseInt(String s, int fallback) {
        if (s == null) return fallback;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double parseDouble(String s) {
        if (s == null) return 0d;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    private static <T> List<T> page(List<T> all, int skip, int size) {
        if (skip >= all.size() || skip < 0) return Collections.emptyList();
        return all.subList(skip, Math.min(all.size(), skip + Math.max(size, 0)));
    }
}
