/*
 * Protobuf-lite message with a string, an int count, a repeated list and a bit field, which can be
 * parsed from bytes and read through three getters. parseFrom hands DEFAULT_INSTANCE to the
 * runtime, which uses dynamicMethod to get the schema and a new instance, fills that instance from
 * the bytes and returns it for getText, getCount and getItems to read. ContainerMessage is named
 * as the nested type.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TextRecordMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private String text = "";
    private int count;
    private Internal.ProtobufList items = emptyProtobufList();

    private static final TextRecordMessage DEFAULT_INSTANCE;

    static {
        TextRecordMessage m = new TextRecordMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(TextRecordMessage.class, m);
    }

    /**
     * Throws InvalidProtocolBufferException on malformed bytes; the registry resolves any
     * extensions met while parsing.
     */
    public static TextRecordMessage parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        // The generic parseFrom returns a message of the default instance's type, hence the cast.
        return (TextRecordMessage) parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ContainerMessage.class};
                TextRecordMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new TextRecordMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    /**
     * Returns 0 when parsing met no value for this field.
     */
    public final int getCount() {
        return count;
    }

    /**
     * Never null on a new message, since text starts as an empty string.
     */
    public final String getText() {
        return text;
    }

    /**
     * Hands back the stored list itself rather than a copy; on a message with no items set it is
     * the shared empty list.
     */
    public final Internal.ProtobufList getItems() {
        return items;
    }
}
