package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    // Always fails; only the constructor taking an instance is usable.
    public EmptyWrapper() {
        super((GeneratedMessageLite) null);
        throw null;
    }

    public EmptyWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
