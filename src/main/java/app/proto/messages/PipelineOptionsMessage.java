/*
 * Protobuf-lite settings message with four singular message fields, an int and a bit field, whose
 * schema names ThreeValueVerifier so an enum field is range-checked. Unlike the other messages
 * here, it caches its initialization state: the runtime reads the cached byte through ordinal 0
 * and, when that byte is neither 0 nor 1, computes the answer and stores it through the default
 * branch.
 */
package app.proto.messages;

import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite;

public final class PipelineOptionsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField;
    private MessageLite input;
    private int mode;
    private NamedMessage settings;
    private MessageLite threshold;
    private MessageLite output;
    // Cached result of the initialization check.
    private byte memoizedIsInitialized = 2;

    private static final PipelineOptionsMessage DEFAULT_INSTANCE;

    static {
        PipelineOptionsMessage m = new PipelineOptionsMessage();
        DEFAULT_INSTANCE = m;
        registerDefaultInstance(PipelineOptionsMessage.class, m);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke op, Object arg, Object unused) {
        // Assumed true; only a null argument in the store path turns it false.
        boolean initialized = true;
        switch (op.ordinal()) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // ThreeValueVerifier.INSTANCE sits in the schema, so enum numbers outside 0 to 2
                // fail its check.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ThreeValueVerifier.INSTANCE, "", ""});
            case 3:
                return new PipelineOptionsMessage();
            case 4:
                return new ProtoBuilderBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Reached for the set-memoized request, where the runtime passes null to mean not
                // initialized and any non-null object to mean initialized.
                if (arg == null) {
                    initialized = false;
                }
                // Example: a null arg stores 0, so later ordinal 0 calls return 0 without
                // recomputing; a non-null arg stores 1.
                memoizedIsInitialized = initialized ? (byte) 1 : (byte) 0;
                return null;
        }
    }
}
