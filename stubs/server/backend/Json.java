// Stand-in for the driver backend (a server that commands other machines; it is not rebuilt here).
// Small Gson helpers the stand-in builds its answers with.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

final class Json {
    /** Nulls are written, so a field the app reads as absent is sent as null, never left out by accident. */
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Json() {
    }

    /** Builds an object from key/value pairs: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], el(keyValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonArray arrOf(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Character) return new JsonPrimitive((Character) v);
        return GSON.toJsonTree(v);
    }

    /** Parses a request body; an empty or broken body reads as an empty object. */
    static JsonObject parseObject(String body) {
        if (body == null || body.isBlank()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value of [key] as [reader] reads it; [fallback] when it is absent, null or of another kind. */
    private static <T> T read(JsonObject o, String key, java.util.function.Function<JsonElement, T> reader, T fallback) {
        if (o == null) return fallback;
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return reader.apply(e);
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static int integer(JsonObject o, String key, int fallback) {
        return read(o, key, e -> (int) Math.round(e.getAsDouble()), fallback);
    }

    static double dbl(JsonObject o, String key, double fallback) {
        return read(o, key, JsonElement::getAsDouble, fallback);
    }

    static Boolean bool(JsonObject o, String key) {
        return read(o, key, JsonElement::getAsBoolean, null);
    }

    static JsonObject child(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /** Copies every non-null member of {@code from} onto {@code into} (a PUT that is read back). */
    static void merge(JsonObject into, JsonObject from) {
        if (from == null) return;
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
        }
    }
}
