/*
 * Protobuf-lite message holding a string, a repeated list and a bit field, whose message info
 * names LabelMessage as a nested message type. All of its behaviour comes from
 * GeneratedMessageLite, which calls dynamicMethod to get the schema, fresh instances, builders and
 * the shared default instance.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite;

public final class ContainerMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private String name = "";
    private Internal.ProtobufList entries = emptyProtobufList();

    /**
     * Shared empty prototype, created once in the static block and registered by class, that the
     * runtime hands out for default-instance requests and that builders start from.
     */
    private static final ContainerMessage DEFAULT_INSTANCE;

    static {
        ContainerMessage m = new ContainerMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(ContainerMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke: 0 reads the memoized initialized
        // flag, 2 builds message info, 3 makes a mutable instance, 4 a builder and 5 returns the
        // default.
        switch (op.ordinal()) {
            case 0:
                // Always 1, so the message reports itself initialized without checking any field.
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", LabelMessage.class, ""};
                ContainerMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new ContainerMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
