// Stand-in for the identity-verification service the ai.amani SDK talks to (networkmanager/v1/AmaniAPIV1,
// v2/AmaniAPIV2). It is not rebuilt here: one HTTPS server on 127.0.0.1 with a free port and a certificate made at
// start (the SDK only speaks TLS), answering each call in the shape the SDK parses, from what was sent and a small
// in-memory state: users log in for a token, customers are created by card number and hold a token (a JWT-shaped
// token carrying company_id and customer_id, as the SDK decodes it), uploads are kept per customer and their
// status reported in the customer detail. The same TLS port serves the V2 live-event WebSocket (wss://host:port/socket/,
// networkmanager/v2/WebSocketManager): step results and profile status on connect and after each upload or review.
// Tests: new AmaniServer().start(); NetworkManagerClient.baseUrlSetting = url().
package amaniserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class AmaniServer implements AutoCloseable {

    public static final String DEFAULT_EMAIL = "sdk@example.com";
    public static final String DEFAULT_PASSWORD = "secret";
    public static final int COMPANY_ID = 7;

    /** One request as it reached the stand-in (method, path below /api/vN/, headers Authorization/Signature, body). */
    public static final class Call {
        public final String method, path, authorization, signature, body;
        public final Map<String, String> parts;

        Call(String method, String path, String authorization, String signature, String body, Map<String, String> parts) {
            this.method = method; this.path = path; this.authorization = authorization; this.signature = signature;
            this.body = body; this.parts = parts;
        }

        @Override public String toString() { return method + " " + path; }
    }

    /** A kept upload: the document type, its pages (data URLs) and the status it was given. */
    public static final class Upload {
        public final int id;
        public final int customerId;
        public final String type;
        public final List<String> pages;
        public volatile String status;

        Upload(int id, int customerId, String type, List<String> pages, String status) {
            this.id = id; this.customerId = customerId; this.type = type; this.pages = pages; this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger(100);
    private final Map<String, String> users = new LinkedHashMap<>();          // email -> password
    private final Map<String, Integer> tokens = new LinkedHashMap<>();        // token -> customer id (0: a user)
    private final Map<Integer, JsonObject> customers = new LinkedHashMap<>();  // id -> customer detail
    private final Map<Integer, String> cardMrz = new LinkedHashMap<>();
    private final Map<String, String> otps = new LinkedHashMap<>();           // "phone:<id>" -> code
    public final List<Upload> uploads = new CopyOnWriteArrayList<>();
    public final List<Call> calls = new CopyOnWriteArrayList<>();
    private HttpServer https;      // plain, on an inner port; the TLS front below passes HTTP requests to it
    private SSLServerSocket front;
    /** The open live-event sockets (networkmanager/v2/WebSocketManager) per customer id. */
    private final Map<Integer, List<OutputStream>> sockets = new java.util.concurrent.ConcurrentHashMap<>();
    private ExecutorService executor;
    private byte[] certificate;
    private volatile int port = -1;

    public AmaniServer() {
        users.put(DEFAULT_EMAIL, DEFAULT_PASSWORD);
    }

    public synchronized AmaniServer start() throws Exception {
        if (https != null) return this;
        // A new self-signed certificate is made on each start, so a client must trust or pin what
        // certificate() returns for that run, not a fixed key.
        SSLContext ssl = selfSigned();
        https = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 64);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "amani-stand-in");
            t.setDaemon(true);
            return t;
        });
        https.setExecutor(executor);
        https.createContext("/", this::handle);
        https.start();
        // One TLS port for both the REST API and the live-event socket (the SDK derives wss://<host:port>/socket/
        // from its base URL): the front ends TLS, answers socket upgrades itself and passes the rest through.
        front = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket(0, 64, InetAddress.getLoopbackAddress());
        port = front.getLocalPort();
        SSLServerSocket listening = front;
        executor.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    java.net.Socket s = listening.accept();
                    executor.execute(() -> serve(s));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return this;
    }

    @Override
    public synchronized void close() {
        if (https != null) https.stop(0);
        try { if (front != null) front.close(); } catch (IOException ignored) { }
        if (executor != null) executor.shutdownNow();
        https = null;
        executor = null;
    }

    /** The base URL as the SDK takes it for V1 (".../api/v1/"); version "v2" gives ".../api/v2/". */
    public String url() { return url("v1"); }

    public String url(String version) { return "https://127.0.0.1:" + port + "/api/" + version + "/"; }

    /** The server certificate (DER), what an app pins with Amani.setSSLPinning. */
    public byte[] certificate() { return certificate.clone(); }

    /** Adds a user that can log in with email and password (user/login). */
    public synchronized void addUser(String email, String password) { users.put(email, password); }

    /**
     * Creates a customer for an id card number (or returns the one that has it) and gives its token, as the host
     * app's backend hands it to the app (the SDK reads company_id and customer_id out of it).
     */
    public synchronized String customerToken(String idCardNumber) {
        return Json.str(customer(idCardNumber, null, null, null), "token");
    }

    public synchronized JsonObject customerById(int id) { return customers.get(id); }

    /**
     * The MRZ printed on the identity document a customer holds up to the camera: what the service's reader finds
     * in the pictures of that customer's card (lines separated by "\n", TD1 3 x 30 or TD3 2 x 44).
     */
    public synchronized void setCardMrz(int customerId, String mrz) { cardMrz.put(customerId, mrz); }

    /** The last OTP sent for a customer over "phone" or "email". */
    public synchronized String otp(String channel, int customerId) { return otps.get(channel + ":" + customerId); }

    /** Sets the status of a kept upload (as a reviewer would), seen in the customer detail's rules. */
    public void review(int uploadId, String status) {
        for (Upload u : uploads) if (u.id == uploadId) { u.status = status; synchronized (this) { publish(u.customerId); } }
    }

    public List<Call> calls(String pathPrefix) {
        List<Call> out = new ArrayList<>();
        for (Call c : calls) if (c.path.startsWith(pathPrefix)) out.add(c);
        return out;
    }

    // ------------------------------------------------------------------ state

    private JsonObject customer(String idCardNumber, String name, String email, String phone) {
        for (JsonObject c : customers.values()) {
            if (idCardNumber != null && idCardNumber.equals(Json.str(c, "id_card_number"))) return c;
        }
        int id = ids.incrementAndGet();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("company_id", COMPANY_ID);
        c.addProperty("id_card_number", idCardNumber);
        c.addProperty("name", name);
        c.addProperty("email", email);
        c.addProperty("phone", phone);
        c.addProperty("status", "Pending Review");
        String token = jwt(id);
        c.addProperty("token", token);
        tokens.put(token, id);
        customers.put(id, c);
        return c;
    }

    private static String jwt(int customerId) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        // Unlike a signed JWT, this token has alg none and a fixed last part. Only its payload
        // carries meaning, and any holder could forge one.
        String payload = b64.encodeToString(("{\"company_id\":" + COMPANY_ID + ",\"customer_id\":" + customerId
                + ",\"profile_id\":\"" + customerId + "\"}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".stand-in";
    }

    /** The customer the Authorization header's token belongs to; null for an unknown token; 0 for a user. */
    private synchronized Integer caller(String authorization) {
        if (authorization == null) return null;
        String token = authorization.replaceFirst("^(token|Bearer) ", "");
        return tokens.get(token);
    }

    /** Rules: one per document type of the config; its status from the last upload of that type. */
    private JsonObject detail(JsonObject c) {
        int id = Json.num(c, "id");
        JsonObject out = c.deepCopy();
        JsonArray rules = new JsonArray();
        JsonArray missing = new JsonArray();
        int sort = 0;
        for (String[] doc : DOCUMENTS) {
            String status = null;
            int attempts = 0;
            for (Upload u : uploads) {
                if (u.customerId == id && u.type.equals(doc[0])) { status = u.status; attempts++; }
            }
            JsonObject rule = new JsonObject();
            rule.addProperty("id", ++sort);
            rule.addProperty("title", doc[1]);
            rule.addProperty("sort_order", sort);
            rule.addProperty("phase", 1);
            rule.addProperty("attempt", attempts);
            rule.add("document_classes", arr(doc[0]));
            rule.addProperty("status", status == null ? "NOT_UPLOADED" : status);
            rule.add("errors", new JsonArray());
            rules.add(rule);
            if (status == null) missing.add(rule.deepCopy());
        }
        out.add("rules", rules);
        out.add("missing_rules", missing);
        boolean all = missing.size() == 0;
        // The status turns to Approved once every configured document type has at least one
        // upload, whatever that upload's status is. So even PROCESSING or a rejected status
        // counts, and no review is needed.
        out.addProperty("status", all ? "Approved" : Json.str(c, "status"));
        return out;
    }

    /** The document types of the company's configuration (type, title): the SDK's own and those a host app adds. */
    private final List<String[]> DOCUMENTS = new CopyOnWriteArrayList<>(new String[][]{
            {"ID", "Identity card"}, {"PA", "Passport"}, {"DL", "Driving licence"}, {"SE", "Selfie"},
            {"XXX_SG_0", "Signature"}, {"IB", "Document"}, {"NF", "NFC"}
    });

    /** Adds a document type to the company's configuration (the codes a host app uploads under). */
    public AmaniServer addDocumentType(String type, String title) {
        DOCUMENTS.add(new String[]{type, title});
        return this;
    }

    /**
     * The configuration is the same on every call. It is built only from DOCUMENTS: an ID or DL
     * type gets two pages, every other type one, and only the company id in the path is checked.
     */
    private JsonObject config() {
        JsonObject general = new JsonObject();
        general.addProperty("appBackground", "#ffffff");
        general.addProperty("topBarBackground", "#20202f");
        general.addProperty("language", "tr");
        JsonArray steps = new JsonArray();
        int id = 0;
        for (String[] doc : DOCUMENTS) {
            JsonObject version = new JsonObject();
            version.addProperty("type", doc[0]);
            version.addProperty("title", doc[1]);
            version.addProperty("aspectRatio", doc[0].equals("PA") ? 0.7 : 0.63);
            version.addProperty("cameraFacing", doc[0].equals("SE") ? "front" : "back");
            version.addProperty("nfc", doc[0].equals("ID") || doc[0].equals("PA"));
            JsonArray pages = new JsonArray();
            int n = doc[0].equals("ID") || doc[0].equals("DL") ? 2 : 1;
            for (int p = 0; p < n; p++) pages.add(obj("title", p == 0 ? "Front" : "Back", "confirmationTitle", doc[1]));
            version.add("steps", pages);
            JsonObject list = obj("id", doc[0] + "_1");
            list.add("versions", arr(version));
            JsonObject step = obj("id", String.valueOf(++id), "title", doc[1], "identifier", doc[0], "maxAttempt", 3);
            step.add("documents", arr(list));
            steps.add(step);
        }
        JsonObject out = new JsonObject();
        out.add("general_configs", general);
        out.add("step_configs", steps);
        return out;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String full = ex.getRequestURI().getPath();
            Matcher m = Pattern.compile("^/api/(v1|v2)/(.*?)/?$").matcher(full);
            byte[] raw = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> parts = ctype != null && ctype.startsWith("multipart/") ? multipart(raw, ctype) : new LinkedHashMap<>();
            String body = new String(raw, StandardCharsets.UTF_8);
            if (!m.matches()) { send(ex, 404, obj("detail", "Not found")); return; }
            Call call = new Call(ex.getRequestMethod(), m.group(2), ex.getRequestHeaders().getFirst("Authorization"),
                    ex.getRequestHeaders().getFirst("Signature"), body, parts);
            calls.add(call);
            Object[] answer = route(m.group(1), call, query(ex.getRequestURI().getRawQuery()));
            send(ex, (Integer) answer[0], (JsonElement) answer[1]);
        } catch (Throwable t) {
            send(ex, 500, obj("detail", String.valueOf(t)));
        }
    }

    private Object[] ok(JsonElement body) { return new Object[]{200, body}; }

    private Object[] error(int code, String message) {
        JsonObject e = obj("error_code", code, "error_message", message);
        JsonObject out = obj("detail", message);
        out.add("errors", arr(e));
        return new Object[]{code, out};
    }

    private synchronized Object[] route(String v, Call c, Map<String, String> query) {
        String p = c.path;
        JsonObject in = c.body.startsWith("{") ? JsonParser.parseString(c.body).getAsJsonObject() : new JsonObject();
        if (p.equals("user/login") && c.method.equals("POST")) {
            String email = Json.str(in, "email"), password = Json.str(in, "password");
            if (email == null || password == null || !password.equals(users.get(email)))
                return error(401, "Unable to log in with provided credentials.");
            String token = "user-" + ids.incrementAndGet();
            tokens.put(token, 0);
            JsonObject out = obj("token", token, "company_id", String.valueOf(COMPANY_ID), "email", email, "name", email);
            out.add("groups", arr("sdk"));
            out.add("available_documents", arr("ID", "PA", "SE", "SG"));
            return ok(out);
        }
        Integer who = caller(c.authorization);
        if (who == null) return error(401, "Invalid token.");
        String[] seg = p.split("/");
        // customer / profile creation and the V1 update (same path, other body)
        if ((p.equals("customer") || p.equals("profile")) && c.method.equals("POST")) {
            if (in.has("id_card_number")) {
                JsonObject cu = customer(Json.str(in, "id_card_number"), Json.str(in, "name"), Json.str(in, "email"), Json.str(in, "phone"));
                JsonObject out = detail(cu);
                if (v.equals("v2")) out = obj("id", String.valueOf(Json.num(cu, "id")), "token", Json.str(cu, "token"), "access", Json.str(cu, "token"));
                return ok(out);
            }
            JsonObject cu = customers.get(who);
            if (cu == null) return error(400, "No customer for this token.");
            update(cu, in);
            JsonObject out = detail(cu);
            // V2 gives the profile's access token with it, the bearer token of the calls that follow.
            if (v.equals("v2")) out.addProperty("access", Json.str(cu, "token"));
            return ok(out);
        }
        if (seg[0].equals("company") && seg.length >= 3) {
            if (!seg[1].equals(String.valueOf(COMPANY_ID))) return error(404, "Company not found.");
            return ok(config());
        }
        if (p.startsWith("customer/detail/") || (p.startsWith("profile/") && seg.length == 2 && c.method.equals("GET"))) {
            JsonObject cu = customers.get(Integer.parseInt(seg[seg.length - 1]));
            if (cu == null || (who != 0 && who != Json.num(cu, "id"))) return error(404, "Customer not found.");
            return ok(detail(cu));
        }
        if (p.startsWith("profile/") && seg.length == 2 && c.method.equals("PATCH")) {
            JsonObject cu = customers.get(Integer.parseInt(seg[1]));
            if (cu == null) return error(404, "Profile not found.");
            update(cu, in);
            return ok(detail(cu));
        }
        if (seg[0].equals("customer") && seg.length == 3 && seg[2].equals("status")) {
            JsonObject cu = customers.get(Integer.parseInt(seg[1]));
            if (cu == null) return error(404, "Customer not found.");
            return ok(obj("status", Json.str(detail(cu), "status")));
        }
        if (p.equals("recognition/web/upload") || p.equals("document")) {
            String type = v.equals("v1") ? c.parts.get("type") : Json.str(in, "document_type");
            String cid = v.equals("v1") ? c.parts.get("customer_id") : Json.str(in, "profile");
            List<String> pages = new ArrayList<>();
            if (v.equals("v1")) {
                for (Map.Entry<String, String> e : c.parts.entrySet()) if (e.getKey().startsWith("files[]")) pages.add(e.getValue());
            } else if (in.has("pages")) {
                for (JsonElement e : in.getAsJsonArray("pages")) pages.add(e.getAsString());
            }
            return upload(type, cid, pages, who);
        }
        if (seg[0].equals("customer") && seg.length == 3 && seg[2].equals("nfc")) {
            String nfc = Json.str(in, "nfc");
            List<String> pages = new ArrayList<>();
            if (nfc != null && !nfc.isEmpty()) pages.add(nfc);
            return upload("NF", seg[1], pages, who);
        }
        if (p.equals("engine/autocapture") || p.equals("documentpage/mrz")) {
            String image = v.equals("v1") ? firstFile(c.parts) : Json.str(in, "image");
            if (image == null || image.isEmpty()) return error(400, "No image.");
            JsonObject out = obj("image", image);
            int cid = who;
            try { cid = Integer.parseInt(c.parts.get("customer_id")); } catch (Exception ignored) { }
            // The MRZ comes from setCardMrz for the customer, not from the picture. The image sent
            // is only echoed back, so an unset MRZ always gives null.
            out.add("additional_data", obj("mrz", readMrz(cardMrz.get(cid))));
            out.add("errors", new JsonArray());
            return ok(out);
        }
        // Fixed lists: any country id gives the same two cities, and any city gives the same two
        // districts.
        if (p.equals("country")) return ok(arr(obj("id", 1, "name", "Türkiye", "code", "TR"), obj("id", 2, "name", "Deutschland", "code", "DE")));
        if (seg[0].equals("country") && seg.length == 3) return ok(arr(obj("id", 34, "name", "İstanbul"), obj("id", 6, "name", "Ankara")));
        if (seg[0].equals("country") && seg.length == 5) return ok(arr(obj("id", 1, "name", "Kadıköy"), obj("id", 2, "name", "Beşiktaş")));
        // The SDK's ResSocketToken reads "socketToken" (its FieldAlias("token") is not one Gson knows).
        if (p.equals("user/socket_token")) return ok(obj("token", "socket-" + who, "socketToken", "socket-" + who));
        if (p.equals("api/login")) {
            // Bio login: the selfie sent is matched against the customer's kept selfie; a customer with no selfie on
            // file, or a request without an image, does not log in.
            String image = null;
            if (in.has("data") && in.get("data").isJsonArray() && in.getAsJsonArray("data").size() > 0)
                image = Json.str(in.getAsJsonArray("data").get(0).getAsJsonObject(), "data");
            int cid;
            try { cid = Integer.parseInt(Json.str(in, "id")); } catch (Exception e) { return error(400, "id is required."); }
            boolean onFile = false;
            for (Upload u : uploads) if (u.customerId == cid && u.type.equals("SE")) onFile = true;
            boolean match = onFile && image != null && !image.isEmpty();
            JsonObject out = obj("result", match);
            out.add("additionalData", obj("face_count", image == null ? 0 : 1));
            return ok(out);
        }
        if (p.endsWith("_otp/send")) {
            String channel = p.startsWith("profile/phone") ? "phone" : "email";
            // The code is not drawn at random and is not sent anywhere. It is worked out from the
            // caller and the number of codes already kept: for example, customer 101 with no codes
            // kept gets 101 * 7919 = 799819, so "799819". Tests read it back with otp().
            otps.put(channel + ":" + who, String.format("%06d", (who * 7919 + otps.size() * 31) % 1_000_000));
            return ok(new JsonObject());
        }
        if (p.endsWith("_otp/submit")) {
            String channel = p.startsWith("profile/phone") ? "phone" : "email";
            String sent = otps.get(channel + ":" + who);
            String given = Json.str(in, "code") != null ? Json.str(in, "code") : Json.str(in, "otp");
            if (sent == null || !sent.equals(given)) return error(400, "Invalid OTP.");
            JsonObject cu = customers.get(who);
            if (cu != null) cu.addProperty(channel + "_verified", true);
            return ok(new JsonObject());
        }
        // The same two questions for every customer.
        if (p.equals("questionnaire/questions")) return ok(questions());
        if (p.equals("questionnaire/answer")) {
            // Each answer must name a question of the questionnaire and, for a choice, one of its answers.
            JsonArray answers = JsonParser.parseString(c.body).getAsJsonArray();
            for (JsonElement a : answers) {
                JsonObject ans = a.getAsJsonObject();
                JsonObject q = null;
                for (JsonElement e : questions()) if (e.getAsJsonObject().get("id").getAsString().equals(Json.str(ans, "question"))) q = e.getAsJsonObject();
                if (q == null) return error(400, "Unknown question.");
                String single = Json.str(ans, "single_option_answer");
                if (single != null && !q.getAsJsonArray("answers").toString().contains("\"" + single + "\"")) return error(400, "Unknown answer.");
            }
            JsonObject cu = customers.get(who);
            if (cu != null) cu.add("questionnaire", answers);
            return ok(new JsonObject());
        }
        if (p.equals("videorecord") || p.equals("idvideo")) {
            String video = firstFile(c.parts);
            return upload("VR", String.valueOf(who), video == null ? new ArrayList<>() : List.of(video), who);
        }
        return error(404, "Not found.");
    }

    private Object[] upload(String type, String customerId, List<String> pages, Integer who) {
        int cid;
        try { cid = Integer.parseInt(customerId); } catch (Exception e) { return error(400, "customer_id is required."); }
        if (!customers.containsKey(cid) || (who != 0 && who != cid)) return error(404, "Customer not found.");
        if (type == null || type.isEmpty()) return error(400, "type is required.");
        JsonObject out;
        if (pages.isEmpty()) {
            out = obj("status", "NOT_OK", "result", false);
            out.add("errors", arr(obj("errorCode", 1001, "errorMessage", "No file was sent.")));
            return ok(out);
        }
        // Every upload starts as PROCESSING and changes only through review(). The pages are kept
        // as sent and never checked.
        Upload u = new Upload(ids.incrementAndGet(), cid, type, pages, "PROCESSING");
        uploads.add(u);
        publish(cid);
        out = obj("recognition_id", u.id, "result", true, "status", "OK", "id", String.valueOf(u.id));
        out.add("errors", new JsonArray());
        return ok(out);
    }

    /**
     * Reads the fields of an MRZ (ICAO 9303): document number, birth and expiry dates, each followed by its check
     * digit (weights 7, 3, 1; '<' counts 0, A..Z 10..35). Null (no MRZ found) when a check digit does not match.
     */
    static JsonElement readMrz(String mrz) {
        if (mrz == null) return JsonNull.INSTANCE;
        String[] l = mrz.split("\n");
        String doc, docCheck, birth, birthCheck, expiry, expiryCheck;
        if (l.length == 3 && l[0].length() == 30 && l[1].length() == 30) {
            doc = l[0].substring(5, 14); docCheck = l[0].substring(14, 15);
            birth = l[1].substring(0, 6); birthCheck = l[1].substring(6, 7);
            expiry = l[1].substring(8, 14); expiryCheck = l[1].substring(14, 15);
        } else if (l.length == 2 && l[1].length() == 44) {
            doc = l[1].substring(0, 9); docCheck = l[1].substring(9, 10);
            birth = l[1].substring(13, 19); birthCheck = l[1].substring(19, 20);
            expiry = l[1].substring(21, 27); expiryCheck = l[1].substring(27, 28);
        } else {
            return JsonNull.INSTANCE;
        }
        if (!check(doc).equals(docCheck) || !check(birth).equals(birthCheck) || !check(expiry).equals(expiryCheck))
            return JsonNull.INSTANCE;
        return obj("mrz_document_number", doc.replace("<", ""), "mrz_birth_date", birth, "mrz_expiry_date", expiry);
    }

    static String check(String field) {
        int[] weights = {7, 3, 1};
        int sum = 0;
        for (int i = 0; i < field.length(); i++) {
            char ch = field.charAt(i);
            int v = ch == '<' ? 0 : Character.isDigit(ch) ? ch - '0' : ch - 'A' + 10;
            sum += v * weights[i % 3];
        }
        return String.valueOf(sum % 10);
    }

    private static JsonArray questions() {
        JsonObject q1 = obj("id", "q-occupation", "title", "What is your occupation?", "answer_type", "SINGLE_CHOICE",
                "is_enabled", true, "optional", false, "sort_order", 1);
        q1.add("answers", arr(obj("id", "a-driver", "title", "Driver", "is_enabled", true), obj("id", "a-other", "title", "Other", "is_enabled", true)));
        JsonObject q2 = obj("id", "q-source", "title", "Source of income", "answer_type", "TYPED", "is_enabled", true,
                "optional", true, "sort_order", 2);
        q2.add("answers", new JsonArray());
        return arr(q1, q2);
    }

    private static void update(JsonObject cu, JsonObject in) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("token")) continue;
            cu.add(k.equals("birthdate") ? "date_of_birth" : k, e.getValue());
        }
    }

    private static String firstFile(Map<String, String> parts) {
        for (Map.Entry<String, String> e : parts.entrySet()) {
            if (e.getKey().startsWith("file") || e.getKey().startsWith("image") || e.getKey().startsWith("video")) return e.getValue();
        }
        return null;
    }

    // ------------------------------------------------------------------ TLS front and live-event socket

    /** One TLS connection: a WebSocket upgrade on /socket/ is answered here, anything else goes to the HTTP server. */
    private void serve(java.net.Socket s) {
        try {
            InputStream in = s.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, n = 0;
            while (n < 4 && (b = in.read()) != -1) { head.write(b); n = (b == '\r' || b == '\n') ? n + 1 : 0; }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            Matcher key = Pattern.compile("(?im)^Sec-WebSocket-Key:\\s*(\\S+)").matcher(text);
            if (text.startsWith("GET /socket/") && key.find()) { socket(s, text, key.group(1)); return; }
            java.net.Socket inner = new java.net.Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            inner.getOutputStream().write(head.toByteArray());
            executor.execute(() -> pipe(in, inner, inner, s));
            pipe(inner.getInputStream(), s, inner, s);
        } catch (IOException e) {
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    private static void pipe(InputStream from, java.net.Socket to, java.net.Socket a, java.net.Socket b) {
        byte[] buf = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = from.read(buf)) != -1; ) { out.write(buf, 0, n); out.flush(); }
        } catch (IOException ignored) {
        } finally {
            try { a.close(); } catch (IOException ignored) { }
            try { b.close(); } catch (IOException ignored) { }
        }
    }

    /**
     * The live-event socket: the token query parameter is the socket token user/socket_token gave. On connect the
     * customer's step results and profile status are sent, and again after each upload or review of theirs.
     */
    private void socket(java.net.Socket s, String head, String key) throws IOException {
        Matcher t = Pattern.compile("[?&]token=([^&\\s]+)").matcher(head.substring(0, head.indexOf('\r')));
        Integer cid = null;
        if (t.find() && t.group(1).startsWith("socket-")) {
            try { cid = Integer.parseInt(t.group(1).substring(7)); } catch (NumberFormatException ignored) { }
        }
        OutputStream out = s.getOutputStream();
        synchronized (this) {
            calls.add(new Call("GET", "socket", null, null, t.reset().find() ? t.group(1) : "", new LinkedHashMap<>()));
            if (cid == null || !customers.containsKey(cid)) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                s.close();
                return;
            }
            String accept;
            try {
                accept = Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            } catch (java.security.NoSuchAlgorithmException e) { throw new IOException(e); }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            sockets.computeIfAbsent(cid, k -> new CopyOnWriteArrayList<>()).add(out);
            publish(cid);
        }
        // The SDK sends nothing; read until it closes, then forget the socket.
        try {
            InputStream in = s.getInputStream();
            while (true) {
                int op = in.read(), len = in.read();
                if (op == -1 || len == -1 || (op & 0x0f) == 8) break;
                long size = len & 0x7f;
                if (size == 126) size = (in.read() << 8) | in.read();
                else if (size == 127) { size = 0; for (int i = 0; i < 8; i++) size = (size << 8) | in.read(); }
                in.skipNBytes(size + ((len & 0x80) != 0 ? 4 : 0));
            }
        } catch (IOException ignored) {
        } finally {
            sockets.get(cid).remove(out);
            try { s.close(); } catch (IOException ignored) { }
        }
    }

    /** Sends a customer's step results (the rules of the detail) and profile status to their open sockets. */
    private void publish(int cid) {
        List<OutputStream> open = sockets.get(cid);
        JsonObject cu = customers.get(cid);
        if (open == null || open.isEmpty() || cu == null) return;
        JsonObject detail = detail(cu);
        JsonArray steps = new JsonArray();
        for (JsonElement r : detail.getAsJsonArray("rules")) {
            JsonObject step = r.getAsJsonObject().deepCopy();
            step.add("sortOrder", step.remove("sort_order"));
            step.addProperty("id", String.valueOf(Json.num(step, "id")));
            steps.add(step);
        }
        JsonObject stepsOut = obj("type", "step_results", "profile", String.valueOf(cid));
        stepsOut.add("message", steps);
        JsonObject statusOut = obj("type", "profile_status", "profile", String.valueOf(cid));
        statusOut.add("message", obj("status", Json.str(detail, "status")));
        for (OutputStream out : open) {
            try {
                frame(out, stepsOut.toString());
                frame(out, statusOut.toString());
            } catch (IOException gone) {
                open.remove(out);
            }
        }
    }

    /** One unmasked text frame (server to client). */
    private static void frame(OutputStream out, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        out.write(0x81);
        if (data.length < 126) out.write(data.length);
        else if (data.length < 65536) { out.write(126); out.write(data.length >> 8); out.write(data.length & 0xff); }
        else { out.write(127); for (int i = 7; i >= 0; i--) out.write(i >= 4 ? 0 : (data.length >>> (8 * i)) & 0xff); }
        out.write(data);
        out.flush();
    }

    // ------------------------------------------------------------------ plumbing

    private SSLContext selfSigned() throws Exception {
        File dir = Files.createTempDirectory("amani-tls").toFile();
        File ks = new File(dir, "server.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process proc = new ProcessBuilder(keytool, "-genkeypair", "-alias", "amani", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", ks.getPath(), "-storepass", "stand-in", "-keypass", "stand-in")
                .redirectErrorStream(true).start();
        String log = new String(readAll(proc.getInputStream()), StandardCharsets.UTF_8);
        if (proc.waitFor() != 0) throw new IOException("keytool: " + log);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream fin = new FileInputStream(ks)) { store.load(fin, "stand-in".toCharArray()); }
        Certificate cert = store.getCertificate("amani");
        certificate = cert.getEncoded();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(store, "stand-in".toCharArray());
        // Under Robolectric, Conscrypt is the first security provider and the JDK's own TLS cannot start
        // beside it; the server then uses Conscrypt too.
        SSLContext ctx = java.security.Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        ks.delete();
        dir.delete();
        return ctx;
    }

    private static Map<String, String> multipart(byte[] raw, String ctype) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ctype);
        if (!b.find()) return out;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String[] chunks = text.split("--" + Pattern.quote(b.group(1)));
        int n = 0;
        for (String chunk : chunks) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk.substring(0, split));
            if (!name.find()) continue;
            String value = chunk.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String key = name.group(1);
            if (out.containsKey(key)) key = key + "#" + (++n);
            out.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null) return out;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            out.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }

    private void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) {
            if (i instanceof JsonElement) a.add((JsonElement) i);
            else a.add(String.valueOf(i));
        }
        return a;
    }

    /** Small readers for JSON fields. */
    static final class Json {
        static String str(JsonObject o, String k) {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        static int num(JsonObject o, String k) { return o.get(k).getAsInt(); }
    }
}
