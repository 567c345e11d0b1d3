// Stand-in for Yandex MapKit runtime (not served): a serialization archive, reading or writing.
package com.yandex.runtime.bindings;

import java.nio.ByteBuffer;

public interface Archive {
    boolean isReader();

    /** Writes the buffer, or, for a reader, returns the buffer read. */
    ByteBuffer add(ByteBuffer buffer);
}
