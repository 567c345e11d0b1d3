/*
 * Protobuf lite message with a payload object, an items list and presence bits. It keeps its
 * initialization answer in memoizedFlag instead of returning a constant, and serves the runtime's
 * other requests from one registered default instance.
 */
package app.proto.messages;

import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

public final class FlaggedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final FlaggedMessage DEFAULT_INSTANCE;
    private Object payload;
    private int presenceBits = 0;
    /**
     * 2 means not yet decided; case 0 returns the stored value as is until the default branch
     * writes 0 or 1.
     */
    private byte memoizedFlag = 2;
    private Internal.ProtobufList items = emptyProtobufList();

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        switch (method.ordinal()) {
            case 0:
                return memoizedFlag;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", MessageLite.class});
            case 3:
                return new FlaggedMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any ordinal besides 0, 2, 3, 4 and 5 lands here: a null other stores 0, anything
                // else 1. For example, a fresh instance reports 2 from case 0, then 1 after this
                // runs with a non-null other.
                memoizedFlag = other == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        FlaggedMessage flaggedMessage = new FlaggedMessage();
        DEFAULT_INSTANCE = flaggedMessage;
        registerDefaultInstance(FlaggedMessage.class, flaggedMessage);
    }
}
