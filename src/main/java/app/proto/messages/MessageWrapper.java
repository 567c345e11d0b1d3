/*
 * Builder for lite messages that just forwards a default instance to the library Builder;
 * LongMessage returns one for ordinal 4.
 */
package app.proto.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
