package app.util;

import java.util.Map;

/**
 * Small map helpers.
 */
public final class MapHelper {
    private MapHelper() {
    }

    /**
     * Puts two entries at once: firstKey -> firstValue, then secondKey -> secondValue.
     */
    public static void putPair(int firstKey, Map map, String firstValue, int secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }
}
