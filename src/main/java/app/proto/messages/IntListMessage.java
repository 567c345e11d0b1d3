/*
 * Protobuf-lite message with an int, two repeated lists and a bit field, whose message info names
 * the generic MessageLite type rather than a concrete message class. dynamicMethod answers every
 * runtime request from the single DEFAULT_INSTANCE built in the static block.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite;

public final class IntListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private int limit;
    private Internal.ProtobufList values = emptyProtobufList();
    /**
     * Begins as the same list object as values, so both read as empty on a new message.
     */
    private Internal.ProtobufList copies = values;

    private static final IntListMessage DEFAULT_INSTANCE;

    static {
        IntListMessage m = new IntListMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(IntListMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                // The constant 1 marks this message initialized whatever its fields hold.
                return Byte.valueOf((byte) 1);
            case 2:
                // Five entries for the lite schema, where the one class entry is MessageLite
                // itself.
                Object[] objects = new Object[]{"", "", MessageLite.class, "", ""};
                IntListMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new IntListMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
