// Stand-in for the support-chat SDK's server (com/dranebex/core/network/api/*): a small REST server on
// 127.0.0.1 that keeps the customers, conversations and messages the app sends and answers from them,
// and serves the knowledge base from its own store (tests put the categories and articles in).
// Anonymous sessions carry the tracking token in the header x-dranebex-tracking-token.
package chatserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class ChatServer {

    static final String TOKEN_HEADER = "x-dranebex-tracking-token";

    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong(1);
    private HttpServer http;

    /** Tracking token -> customer id (anonymous until a login names the customer). */
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    private final Map<String, JsonObject> satisfactions = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private final List<String> devices = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private volatile boolean chatEnabled = true;

    public synchronized ChatServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 32);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "chat-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Base URL with a trailing slash, the form the SDK's host-domain setting takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ------------------------------------------------------------------ control calls for tests

    /** Adds a knowledge-base category under [parentId] (null: under the root). */
    public synchronized void putCategory(String id, String parentId, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("categoryId", id);
        c.addProperty("title", title);
        c.addProperty("parent", parentId == null ? "root" : parentId);
        categories.put(id, c);
    }

    /** Adds an article to category [categoryId]. */
    public synchronized void putArticle(String id, String categoryId, String title, String htmlBody) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("articleId", id);
        a.addProperty("title", title);
        a.addProperty("slug", title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        a.addProperty("hash", Integer.toHexString(id.hashCode()));
        a.addProperty("lang", "en");
        a.addProperty("htmlBody", htmlBody);
        a.addProperty("updatedAt", System.currentTimeMillis());
        a.addProperty("category", categoryId);
        articles.put(id, a);
    }

    /** An agent's answer in a conversation. */
    public synchronized void agentReply(String conversationId, String text) {
        addMessage(conversationId, text, "AGENT", null);
    }

    /** The agent sends the satisfaction survey of a conversation: a rating and one text question. Returns its id. */
    public synchronized String requestSatisfaction(String conversationId, String ratingPrompt, String questionId,
                                                   String questionPrompt, boolean required) {
        JsonObject s = new JsonObject();
        String id = "sat-" + ids.getAndIncrement();
        s.addProperty("id", id);
        s.addProperty("conversationId", conversationId);
        s.addProperty("createdAt", System.currentTimeMillis());
        JsonObject form = new JsonObject();
        form.addProperty("ratingPrompt", ratingPrompt);
        JsonObject q = new JsonObject();
        q.addProperty("id", questionId);
        q.addProperty("type", "text");
        q.addProperty("prompt", questionPrompt);
        q.addProperty("required", required);
        JsonArray questions = new JsonArray();
        questions.add(q);
        form.add("questions", questions);
        s.add("form", form);
        satisfactions.put(id, s);
        conversations.get(conversationId).addProperty("satisfaction", id);
        return id;
    }

    /** A satisfaction survey as the server keeps it (form, rating, answers). */
    public synchronized String satisfaction(String id) {
        return satisfactions.get(id).toString();
    }

    /** The conversations as "title: DIRECTION=body DIRECTION=body ...", oldest first. */
    public synchronized List<String> conversations() {
        List<String> out = new ArrayList<>();
        for (String id : conversations.keySet()) out.add(conversation(id));
        return out;
    }

    /** One conversation as "title: DIRECTION=body DIRECTION=body ...". */
    public synchronized String conversation(String id) {
        StringBuilder b = new StringBuilder(str(conversations.get(id), "title")).append(":");
        for (JsonObject m : messages.get(id)) b.append(" ").append(str(m, "direction")).append("=").append(str(m, "body"));
        return b.toString();
    }

    /** Custom attributes of a conversation, as sent. */
    public synchronized JsonObject attributes(String conversationId) {
        JsonElement e = conversations.get(conversationId).get("custom");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public synchronized List<String> conversationIds() {
        return new ArrayList<>(conversations.keySet());
    }

    /** Satisfaction responses as sent (rating, answers...). */
    public synchronized List<JsonObject> satisfactions() {
        return new ArrayList<>(satisfactions.values());
    }

    public synchronized List<String> devices() {
        return new ArrayList<>(devices);
    }

    /** "METHOD path" of every call received. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void setChatEnabled(boolean enabled) {
        chatEnabled = enabled;
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod();
            Map<String, String> query = new LinkedHashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) query.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            JsonElement answer;
            synchronized (this) {
                requests.add(method + " " + path);
                answer = route(method, path.split("/"), query, body, token, ex);
            }
            byte[] out = (answer == null ? "" : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(answer == null ? 204 : 200, answer == null ? -1 : out.length);
            if (answer != null) try (OutputStream o = ex.getResponseBody()) { o.write(out); }
        } catch (Refused e) {
            byte[] out = ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(e.status, out.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(out); }
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String method, String[] p, Map<String, String> q, JsonObject body, String token,
                              HttpExchange ex) {
        String call = method + " " + String.join("/", p).replaceAll("c/v1/(conversations|satisfaction)/[^/]+", "c/v1/$1/{id}")
                .replaceAll("p/v1/kb/(articles|categories)/(?!root$)[^/]+", "p/v1/kb/$1/{id}");
        switch (call) {
            case "GET p/v1/chat/settings": {
                JsonObject s = new JsonObject();
                s.addProperty("chatEnabled", chatEnabled);
                return s;
            }
            case "GET p/v1/chat/availability":
                return new com.google.gson.JsonPrimitive(chatEnabled ? "KUS_ONLINE" : "KUS_DISABLED");
            case "POST c/v1/tracking/identity": {
                String id = "anon-" + ids.getAndIncrement();
                String tracking = "trk-" + id;
                sessions.put(tracking, id);
                ex.getResponseHeaders().set(TOKEN_HEADER, tracking);
                return customer(id);
            }
            case "POST c/v1/customers/login": {
                session(token);
                String login = str(body, "token");
                if (login == null || login.isEmpty()) throw new Refused(401, "invalid login token");
                String id = "cus-" + Integer.toHexString(login.hashCode());
                sessions.put(token, id);
                return customer(id);
            }
            case "POST c/v1/customers/logout":
                sessions.put(token, "anon-" + ids.getAndIncrement());
                return null;
            case "POST c/v1/presence":
                session(token);
                return null;
            case "POST c/v1/devices":
                session(token);
                devices.add(str(body, "platform") + ":" + str(body, "token"));
                return null;
            case "POST c/v1/conversations": {
                String customer = session(token);
                String id = "conv-" + ids.getAndIncrement();
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("customer", customer);
                c.addProperty("title", str(body, "title"));
                c.addProperty("isConversationClosed", false);
                c.addProperty("createdAt", System.currentTimeMillis());
                c.add("custom", body.has("custom") ? body.get("custom") : JsonNull.INSTANCE);
                conversations.put(id, c);
                messages.put(id, new ArrayList<>());
                for (JsonElement m : array(body, "initialMessages")) addMessage(id, m.getAsString(), "AGENT", null);
                for (JsonElement m : array(body, "messages")) addMessage(id, m.getAsString(), "CUSTOMER", array(body, "attachments"));
                return view(c);
            }
            case "GET c/v1/conversations": {
                String customer = session(token);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject c : conversations.values()) if (customer.equals(str(c, "customer"))) mine.add(view(c));
                mine.sort((a, b) -> Long.compare(b.get("lastMessageAt").getAsLong(), a.get("lastMessageAt").getAsLong()));
                int size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
                int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
                JsonArray out = new JsonArray();
                for (int i = Math.max(0, from); i < Math.min(mine.size(), from + size); i++) out.add(mine.get(i));
                return out;
            }
            case "GET c/v1/conversations/{id}":
                return view(own(p[3], token));
            case "PATCH c/v1/conversations/{id}/end": {
                JsonObject c = own(p[3], token);
                c.addProperty("isConversationClosed", true);
                return view(c);
            }
            case "POST c/v1/conversations/{id}/read":
                own(p[3], token).addProperty("readAt", System.currentTimeMillis());
                return null;
            case "GET c/v1/conversations/{id}/messages": {
                own(p[3], token);
                JsonArray out = new JsonArray();
                for (JsonObject m : messages.get(p[3])) out.add(m.deepCopy());
                return out;
            }
            case "POST c/v1/conversations/{id}/messages": {
                JsonObject c = own(p[3], token);
                if (c.get("isConversationClosed").getAsBoolean()) throw new Refused(409, "conversation ended");
                String text = str(body, "body");
                JsonArray attachments = array(body, "attachments");
                if ((text == null || text.isBlank()) && attachments.size() == 0) throw new Refused(400, "empty message");
                return addMessage(p[3], text, "CUSTOMER", attachments).deepCopy();
            }
            case "POST c/v1/conversations/{id}/satisfaction": {
                own(p[3], token);
                JsonObject s = new JsonObject();
                s.add("response", body.deepCopy());
                s.addProperty("id", "sat-" + ids.getAndIncrement());
                s.addProperty("conversationId", p[3]);
                s.addProperty("createdAt", System.currentTimeMillis());
                satisfactions.put(str(s, "id"), s);
                return s;
            }
            case "PATCH c/v1/satisfaction/{id}/rating":
            case "PATCH c/v1/satisfaction/{id}": {
                session(token);
                JsonObject s = satisfactions.get(p[3]);
                if (s == null) throw new Refused(404, "no such satisfaction");
                if (s.has("lockedAt")) throw new Refused(409, "satisfaction locked");
                JsonObject response = s.has("response") ? s.getAsJsonObject("response") : new JsonObject();
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getKey().equals("conversationId") && !e.getValue().isJsonNull()) response.add(e.getKey(), e.getValue());
                }
                s.add("response", response);
                return s;
            }
            case "GET p/v1/kb/settings": {
                JsonObject k = new JsonObject();
                k.addProperty("id", "kb-1");
                k.addProperty("defaultLang", "en");
                k.addProperty("baseUrl", url() + "kb");
                return k;
            }
            case "GET p/v1/kb/categories/root":
                return category("root");
            case "GET p/v1/kb/categories/{id}":
                if (!categories.containsKey(p[4])) throw new Refused(404, "no such category");
                return category(p[4]);
            case "GET p/v1/kb/articles/{id}": {
                JsonObject a = articles.get(p[4]);
                if (a == null) throw new Refused(404, "no such article");
                return a.deepCopy();
            }
            case "GET p/v1/kb/featured": {
                JsonArray out = new JsonArray();
                for (JsonObject a : articles.values()) if (out.size() < 5) out.add(a.deepCopy());
                return out;
            }
            case "GET p/v1/kb/search": {
                String term = q.getOrDefault("term", "").toLowerCase(Locale.ROOT);
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject a : articles.values()) {
                    if (!term.isEmpty() && (str(a, "title") + " " + str(a, "htmlBody")).toLowerCase(Locale.ROOT).contains(term)) hits.add(a);
                }
                int size = Integer.parseInt(q.getOrDefault("pageSize", "20"));
                int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
                JsonArray out = new JsonArray();
                for (int i = Math.max(0, from); i < Math.min(hits.size(), from + size); i++) out.add(hits.get(i).deepCopy());
                return out;
            }
            default:
                throw new Refused(404, "no route " + call);
        }
    }

    private String session(String token) {
        String customer = token == null ? null : sessions.get(token);
        if (customer == null) throw new Refused(401, "unknown tracking token");
        return customer;
    }

    private JsonObject own(String conversationId, String token) {
        String customer = session(token);
        JsonObject c = conversations.get(conversationId);
        if (c == null || !customer.equals(str(c, "customer"))) throw new Refused(404, "no such conversation");
        return c;
    }

    private JsonObject addMessage(String conversationId, String text, String direction, JsonArray attachments) {
        JsonObject m = new JsonObject();
        long now = System.currentTimeMillis();
        List<JsonObject> list = messages.get(conversationId);
        // Strictly increasing times keep the order messages arrived in.
        if (!list.isEmpty()) now = Math.max(now, list.get(list.size() - 1).get("createdAt").getAsLong() + 1);
        m.addProperty("id", "msg-" + ids.getAndIncrement());
        m.addProperty("conversationId", conversationId);
        m.addProperty("body", text);
        m.addProperty("createdAt", now);
        m.addProperty("direction", direction);
        JsonArray files = new JsonArray();
        if (attachments != null) for (JsonElement a : attachments) {
            JsonObject f = a.getAsJsonObject().deepCopy();
            f.addProperty("id", "att-" + ids.getAndIncrement());
            files.add(f);
        }
        m.add("attachments", files);
        if ("AGENT".equals(direction)) {
            JsonObject user = new JsonObject();
            user.addProperty("id", "agent-1");
            user.addProperty("displayName", "Support");
            m.add("user", user);
        }
        list.add(m);
        return m;
    }

    private JsonObject view(JsonObject c) {
        JsonObject v = new JsonObject();
        String id = str(c, "id");
        List<JsonObject> list = messages.get(id);
        v.addProperty("id", id);
        v.add("isConversationClosed", c.get("isConversationClosed"));
        v.add("createdAt", c.get("createdAt"));
        long unread = 0;
        long readAt = c.has("readAt") ? c.get("readAt").getAsLong() : 0;
        for (JsonObject m : list) if ("AGENT".equals(str(m, "direction")) && m.get("createdAt").getAsLong() > readAt) unread++;
        v.addProperty("unreadMessageCount", unread);
        JsonObject last = list.isEmpty() ? null : list.get(list.size() - 1);
        v.addProperty("lastMessageAt", last == null ? c.get("createdAt").getAsLong() : last.get("createdAt").getAsLong());
        if (last != null) {
            JsonObject preview = new JsonObject();
            preview.addProperty("text", str(last, "body"));
            preview.add("createdAt", last.get("createdAt"));
            v.add("preview", preview);
        }
        return v;
    }

    private JsonObject category(String id) {
        JsonObject c = id.equals("root") ? new JsonObject() : categories.get(id).deepCopy();
        if (id.equals("root")) {
            c.addProperty("id", "root");
            c.addProperty("title", "Help");
        }
        c.remove("parent");
        JsonArray subs = new JsonArray();
        for (JsonObject s : categories.values()) if (id.equals(str(s, "parent"))) {
            JsonObject copy = s.deepCopy();
            copy.remove("parent");
            subs.add(copy);
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : articles.values()) if (id.equals(str(a, "category"))) list.add(a.deepCopy());
        c.add("subcategories", subs);
        c.add("articles", list);
        return c;
    }

    private static JsonObject customer(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
