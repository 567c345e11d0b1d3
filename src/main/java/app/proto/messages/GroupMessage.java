/*
 * Protobuf-lite message whose only field is one repeated list, with FlagMessage named in its
 * message info as a nested message type. The static block builds and registers the default
 * instance, which dynamicMethod then returns for the default request and wraps in new builders.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

public final class GroupMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * No bit field is kept here; a new or default message simply holds an empty list.
     */
    private Internal.ProtobufList items = emptyProtobufList();

    private static final GroupMessage DEFAULT_INSTANCE;

    static {
        GroupMessage message = new GroupMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(GroupMessage.class, message);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // FlagMessage.class is listed so the runtime can create nested messages of that
                // type while parsing.
                Object[] objects = new Object[]{"", FlagMessage.class};
                GroupMessage message = DEFAULT_INSTANCE;
                return newMessageInfo(message, "", objects);
            case 3:
                return new GroupMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
