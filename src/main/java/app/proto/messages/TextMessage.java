/*
 * Protobuf lite message with bits, a flag, two MessageLite parts and a text string. Like
 * FlaggedMessage, it keeps its initialization answer in memoizedFlag instead of returning a
 * constant.
 */
package app.proto.messages;

import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class TextMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TextMessage DEFAULT_INSTANCE;
    private int bits;
    private boolean enabled;
    private MessageLite firstPart;
    private MessageLite secondPart;
    /**
     * Stays 2 until the default branch writes 0 or 1; case 0 returns whatever value is stored.
     */
    private byte memoizedFlag = 2;
    private String text = "";

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        switch (method.ordinal()) {
            case 0:
                return memoizedFlag;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TextMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for ordinal 1 and any ordinal above 5. A null other records 0 and
                // anything else records 1, so a non-null other makes later case-0 calls return 1.
                memoizedFlag = other == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        TextMessage textMessage = new TextMessage();
        DEFAULT_INSTANCE = textMessage;
        registerDefaultInstance(TextMessage.class, textMessage);
    }
}
