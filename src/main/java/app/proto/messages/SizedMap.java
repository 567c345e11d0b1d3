/*
 * Couples a caller-given size with a new empty HashMap per instance.
 */
package app.proto.messages;

import java.util.HashMap;

public final class SizedMap {
    public final HashMap entries;
    public final int size;

    public SizedMap(int size) {
        this.size = size;
        this.entries = new HashMap();
    }
}
