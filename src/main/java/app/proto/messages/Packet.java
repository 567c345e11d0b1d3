/*
 * Holds a payload byte array, a timestamp, an info message and flags as public final fields.
 */
package app.proto.messages;

import com.google.protobuf.MessageLite;

public final class Packet {
    public final byte[] data;
    public final int flags;
    public final MessageLite info;
    public final long timestamp;
    /**
     * Fixed at 2 on every instance; the constructor cannot change it.
     */
    public final int version = 2;

    public Packet(byte[] data, long timestamp, MessageLite info, int flags) {
        this.data = data;
        this.timestamp = timestamp;
        this.info = info;
        this.flags = flags;
    }
}
