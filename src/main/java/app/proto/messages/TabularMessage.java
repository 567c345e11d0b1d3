/*
 * Protobuf lite message with bits, two MessageLite parts and a row count int.
 * ZeroOrOneFilter.INSTANCE is third among its schema objects and supplies the runtime's enum range
 * check.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite;

public final class TabularMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TabularMessage DEFAULT_INSTANCE;
    private int bits;
    private MessageLite firstPart;
    private MessageLite nested;
    private int rowCount;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object other, Object unused) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                // The filter's isInRange decides which enum numbers are accepted here; 1 passes, 2
                // fails.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ZeroOrOneFilter.INSTANCE, "", ""});
            case 3:
                return new TabularMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Creating the default inside the static block sets DEFAULT_INSTANCE before
        // registerDefaultInstance runs.
        TabularMessage tabularMessage = new TabularMessage();
        DEFAULT_INSTANCE = tabularMessage;
        registerDefaultInstance(TabularMessage.class, tabularMessage);
    }
}
