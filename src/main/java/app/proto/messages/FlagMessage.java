/*
 * Protobuf-lite message with a boolean, a string, a repeated list and a bit field, named as a
 * nested type by GroupMessage. Its dynamicMethod serves the runtime's schema, instance, builder
 * and default-instance requests, and for the initialization query it always answers 1.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

public final class FlagMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private boolean enabled;
    private String name = "";
    /**
     * Starts empty rather than null, so reads on a fresh or default message see zero items.
     */
    private Internal.ProtobufList values = emptyProtobufList();

    private static final FlagMessage DEFAULT_INSTANCE;

    static {
        FlagMessage m = new FlagMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(FlagMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // None of these four schema entries is a class reference, so this message names no
                // nested message type.
                Object[] objects = new Object[]{"", "", "", ""};
                FlagMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new FlagMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
