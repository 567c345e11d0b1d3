/*
 * Builds, once at class load, a read-only map from Integer keys to version label strings, filled
 * through MapHelper.putPair and one direct put.
 */
package app.platform;

import app.util.MapHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AndroidVersionMap {

    public static final Map<Integer, String> androidVersions;

    static {
        HashMap map = new HashMap<>();
        MapHelper.putPair(29, map, "Android10", 30, "Android11");
        MapHelper.putPair(28, map, "Android9", 26, "Android8");
        MapHelper.putPair(27, map, "Android8", 24, "Android7");
        map.put(25, "Android7");
        androidVersions = Collections.unmodifiableMap(map);
    }
}
