package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilderBase extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    // The no-argument constructor is unusable: it always fails before the superclass runs.
    public ProtoBuilderBase() {
        super(noDefaultMessage());
    }

    public ProtoBuilderBase(GeneratedMessageLite message) {
        super(message);
    }

    private static GeneratedMessageLite noDefaultMessage() {
        throw null;
    }
}
