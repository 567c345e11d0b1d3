package app.proto.messages;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.n3_2;

public final class Packet {
    public final byte[] data;
    public final int flags;
    public final n3_2 info;
    public final long timestamp;
    public final int version = 2;

    public Packet(byte[] data, long timestamp, n3_2 info, int flags) {
        this.data = data;
        this.timestamp = timestamp;
        this.info = info;
        this.flags = flags;
    }
}
