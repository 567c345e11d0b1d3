/*
 * Protobuf-lite message whose one field is a repeated list, with SegmentMessage named in the
 * message info as the nested type. A static block creates and registers DEFAULT_INSTANCE, and
 * dynamicMethod hands out that instance, new instances, builders and the schema.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;

public final class ListHolderMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private Internal.ProtobufList items = emptyProtobufList();

    private static final ListHolderMessage DEFAULT_INSTANCE;

    static {
        ListHolderMessage m = new ListHolderMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(ListHolderMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                // Returning 1 makes the runtime report this message initialized without examining
                // the nested SegmentMessage entries.
                return Byte.valueOf((byte) 1);
            case 2:
                // SegmentMessage.class lets the runtime build each nested list element of that
                // type while parsing.
                Object[] objects = new Object[]{"", SegmentMessage.class};
                ListHolderMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new ListHolderMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
