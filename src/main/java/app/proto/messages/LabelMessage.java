/*
 * Protobuf-lite message with an int id, a string and a bit field, named as a nested type in
 * ContainerMessage's message info. The lite runtime calls dynamicMethod for its schema, new
 * instances, builders and the registered default instance.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class LabelMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private int id;
    /**
     * Defaults to an empty string, so it is never null on a new message.
     */
    private String text = "";

    private static final LabelMessage DEFAULT_INSTANCE;

    static {
        LabelMessage m = new LabelMessage();
        DEFAULT_INSTANCE = m;
        // Registration stores the default in the runtime's per-class map, where getDefaultInstance
        // looks it up.
        registerDefaultInstance(LabelMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                LabelMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new LabelMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
