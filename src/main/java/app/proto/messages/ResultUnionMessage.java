/*
 * Protobuf-lite message holding one value in an Object-typed field plus a bit field, with
 * LongListMessage and LongMessage named in its message info as nested types. Because result is
 * typed Object, callers must cast what they read from it, and dynamicMethod supplies the schema,
 * instances, builders and default to the runtime.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;

public final class ResultUnionMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField = 0;
    /**
     * Null on a new or default message, since no value has been set.
     */
    private Object result;

    private static final ResultUnionMessage DEFAULT_INSTANCE;

    static {
        ResultUnionMessage m = new ResultUnionMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(ResultUnionMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        switch (op.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // Both nested classes are listed so the runtime can build either kind while
                // parsing.
                Object[] objects = new Object[]{"", "", LongListMessage.class, LongMessage.class};
                ResultUnionMessage m = DEFAULT_INSTANCE;
                return newMessageInfo(m, "", objects);
            case 3:
                return new ResultUnionMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
