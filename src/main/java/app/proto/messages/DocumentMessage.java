/*
 * Protobuf-lite message with a title, three repeated lists and two nested message fields,
 * serialized by the lite runtime from the schema that dynamicMethod returns. GeneratedMessageLite
 * drives every operation through that switch, and the static block must run first so
 * DEFAULT_INSTANCE exists when parsing or builders need it.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

public final class DocumentMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private String title = "";
    private Internal.ProtobufList blocks = emptyProtobufList();
    /**
     * Starts as the very list object held by blocks, and words in turn takes this one, so all
     * three begin as one shared empty list.
     */
    private Internal.ProtobufList lines = blocks;
    private Internal.ProtobufList words = lines;
    private MessageLite language;
    private MessageLite layout;

    private static final DocumentMessage DEFAULT_INSTANCE;

    static {
        DocumentMessage m = new DocumentMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(DocumentMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                // Autoboxed to a Byte, matching the other messages' Byte.valueOf; 1 tells the
                // runtime the message is always initialized.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                DocumentMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new DocumentMessage();
            case 4:
                // The builder starts from the shared default instance, which ProtoBuilderBase
                // passes straight to the GeneratedMessageLite.Builder constructor.
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
