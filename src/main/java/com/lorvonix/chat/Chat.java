package com.lorvonix.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Chat { private Chat() { }
    public static void registerAllExtensions(ExtensionRegistryLite registry) { }
    public interface ConnectRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        long getSorting();
        boolean hasSorting();
    }
    public static final class ConnectRequest extends com.google.protobuf.GeneratedMessageLite<ConnectRequest, ConnectRequest.Builder> implements ConnectRequestOrBuilder {
        public static final int SORTING_FIELD_NUMBER = 1;
        private long sorting_;
        private int bitField0_;
        private void clearSorting() {
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            this.sorting_ = 0L;
        }

        public static void clearSortingOf(ConnectRequest t) { t.clearSorting(); }
        public long getSorting() {
            return this.sorting_;
        }

        public boolean hasSorting() {
            return ((this.bitField0_ & 0x00000001) != 0);
        }

        private void setSorting(long value) {
            this.bitField0_ |= 0x00000001;
            this.sorting_ = value;
        }

        public static void setSortingOf(ConnectRequest t, long v) { t.setSorting(v); }
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ConnectRequest, Builder> implements ConnectRequestOrBuilder {
            public Builder(int i) {
                this();
            }
            private Builder() {
                super(ConnectRequest.defaultForBuilder());
            }
            @Override public long getSorting() {
                return instance.getSorting(); } @Override public boolean hasSorting() { return instance.hasSorting();
            }
            public Builder setSorting(long v) {
                copyOnWrite();
                setSortingOf(instance, v);
                return this;
            }

            public Builder clearSorting() {
                copyOnWrite();
                clearSortingOf(instance);
                return this;
            }
        } @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConnectRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                        "bitField0_",
                        "sorting_",
                    };
                    String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ConnectRequest> PARSER2 = PARSER;
                    if (PARSER2 == null) {
                        synchronized (ConnectRequest.class) {
                            PARSER2 = PARSER;
                            if (PARSER2 == null) {
                                PARSER = PARSER2 = new DefaultInstanceBasedParser<ConnectRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER2;
                } case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                } case SET_MEMOIZED_IS_INITIALIZED: {
                    return null; } } throw new UnsupportedOperationException();
        }

        private static volatile Parser<ConnectRequest> PARSER;
        private static final ConnectRequest DEFAULT_INSTANCE;
        static {
            ConnectRequest DEFAULT_INSTANCE2 = new ConnectRequest();
            DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ConnectRequest.class, DEFAULT_INSTANCE2);
        }

        public static ConnectRequest defaultForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static ConnectRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        @SuppressWarnings("MutableMethodReturnType") public static Builder newBuilder(ConnectRequest p) {
            return DEFAULT_INSTANCE.createBuilder(p);
        }

        public static ConnectRequest parseFrom(byte[] p) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        }

        public static ConnectRequest parseFrom(byte[] p, ExtensionRegistryLite r) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, r);
        }

        public static ConnectRequest parseFrom(InputStream i) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i);
        }

        public static ConnectRequest parseFrom(InputStream i, ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, r);
        }

        public static ConnectRequest parseFrom(ByteBuffer p) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        }

        public static ConnectRequest parseFrom(ByteBuffer p, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, e);
        }

        public static ConnectRequest parseFrom(ByteString b) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
        }

        public static ConnectRequest parseFrom(ByteString b, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite);
        }

        public static ConnectRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ConnectRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream,ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static ConnectRequest parseDelimitedFrom(InputStream in) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }

        public static ConnectRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, r);
        }

        public static com.google.protobuf.Parser<ConnectRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        } }

    public interface MessageRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        String getText();
        ByteString getTextBytes();
        boolean hasText();

        String getTemplateId();
        ByteString getTemplateIdBytes();
        boolean hasTemplateId();
        MessageRequest.PayloadCase getPayloadCase();
    }

    public static final class MessageRequest extends com.google.protobuf.GeneratedMessageLite<MessageRequest, MessageRequest.Builder> implements MessageRequestOrBuilder {
        private int payloadCase_ = 0;
        private Object payload_;
        public static final int TEXT_FIELD_NUMBER = 1;

        private void clearText() {
            if (this.payloadCase_ == 1) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            } }
        public static void clearTextOf(MessageRequest t) { t.clearText(); }

        public String getText() {
            return (this.payloadCase_ == 1)
                ? (String) this.payload_ : "";
        }

        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(
                (this.payloadCase_ == 1)
                    ? (String) this.payload_
                    : "");
        }

        public boolean hasText() {
            return (this.payloadCase_ == 1);
        }

        private void setText(String value) {
            value.getClass();
        this.payloadCase_ = 1;
        this.payload_ = value;
        }

        public static void setTextOf(MessageRequest t, String v) { t.setText(v); }
        private void setTextBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payload_ = value.toStringUtf8();
            this.payloadCase_ = 1;
        }

        public static void setTextBytesOf(MessageRequest t, ByteString v) { t.setTextBytes(v); }
        public static final int TEMPLATEID_FIELD_NUMBER = 2;

        private void clearTemplateId() {
            if (this.payloadCase_ == 2) {
                this.payloadCase_ = 0;
                this.payload_ = null;
            } }
        public static void clearTemplateIdOf(MessageRequest t) { t.clearTemplateId(); }

        public String getTemplateId() {
            return (this.payloadCase_ == 2)
                ? (String) this.payload_ : "";
        }

        public ByteString getTemplateIdBytes() {
            return ByteString.copyFromUtf8(
                (this.payloadCase_ == 2)
                    ? (String) this.payload_
                    : "");
        }

        public boolean hasTemplateId() {
            return (this.payloadCase_ == 2);
        }

        private void setTemplateId(String value) {
            value.getClass();
        this.payloadCase_ = 2;
        this.payload_ = value;
        }

        public static void setTemplateIdOf(MessageRequest t, String v) { t.setTemplateId(v); }
        private void setTemplateIdBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.payload_ = value.toStringUtf8();
            this.payloadCase_ = 2;
        }

        public static void setTemplateIdBytesOf(MessageRequest t, ByteString v) { t.setTemplateIdBytes(v); }
        public enum PayloadCase {
            TEXT(1),
            TEMPLATEID(2),
            PAYLOAD_NOT_SET(0); private final int value; private PayloadCase(int value) { this.value = value; }
    @Deprecated
        public static PayloadCase valueOf(int v) { return PayloadCase.forNumber(v); }
            public static PayloadCase forNumber(int v) {
                switch (v) {
                    case 0: return PAYLOAD_NOT_SET;
                    case 1: return TEXT;
                    case 2: return TEMPLATEID;
                    default: return null; } }
            public int getNumber() {
                return this.value;
            }

        } public PayloadCase getPayloadCase() { return PayloadCase.forNumber( this.payloadCase_); } public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessageRequest, Builder> implements MessageRequestOrBuilder { public Builder(int i) { this(); } private Builder() { super(MessageRequest.defaultForBuilder()); } public Builder clearText() { copyOnWrite(); clearTextOf(instance); return this; } @Override public String getText() { return instance.getText(); } @Override public ByteString getTextBytes() { return instance.getTextBytes(); } @Override public boolean hasText() { return instance.hasText(); } public Builder setText(String value) { copyOnWrite(); setTextOf(instance, value); return this; } public Builder setTextBytes(ByteString value) { copyOnWrite(); setTextBytesOf(instance, value); return this; } public Builder clearTemplateId() { copyOnWrite(); clearTemplateIdOf(instance); return this; } @Override public String getTemplateId() { return instance.getTemplateId(); } @Override public ByteString getTemplateIdBytes() { return instance.getTemplateIdBytes(); } @Override public boolean hasTemplateId() { return instance.hasTemplateId(); } public Builder setTemplateId(String value) { copyOnWrite(); setTemplateIdOf(instance, value); return this; } public Builder setTemplateIdBytes(ByteString value) { copyOnWrite(); setTemplateIdBytesOf(instance, value); return this; } @Override public PayloadCase getPayloadCase() { return instance.getPayloadCase(); } public Builder clearPayload() { copyOnWrite(); clearPayloadOf(instance); return this; }
            }
        private void clearPayload() {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
        public static void clearPayloadOf(MessageRequest t) { t.clearPayload(); } @Override
        public final Object dynamicMethod(MethodToInvoke m, Object a, Object b) {
            switch (m) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MessageRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{ "payload_", "payloadCase_", };
                    String info =
                            "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u023b\u0000\u0002\u023b"
                                    + "\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                } case GET_PARSER: {
                    Parser<MessageRequest> PARSER2 = PARSER;
                    if (PARSER2 == null) {
                        synchronized (MessageRequest.class) {
                            PARSER2 = PARSER;
                            if (PARSER2 == null) {
                                PARSER = PARSER2 = new DefaultInstanceBasedParser<MessageRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER2; } case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                } case SET_MEMOIZED_IS_INITIALIZED: {
                    return null; } } throw new UnsupportedOperationException();
        }
        private static volatile Parser<MessageRequest> PARSER;
        private static final MessageRequest DEFAULT_INSTANCE;
        static {
            MessageRequest DEFAULT_INSTANCE2 = new MessageRequest();
            DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(MessageRequest.class, DEFAULT_INSTANCE2); } public static MessageRequest defaultForBuilder() { return DEFAULT_INSTANCE;
        } public static MessageRequest getDefaultInstance() { return DEFAULT_INSTANCE;
        } public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder();
        } @SuppressWarnings("MutableMethodReturnType") public static Builder newBuilder(MessageRequest p) { return DEFAULT_INSTANCE.createBuilder(p);
        } public static MessageRequest parseFrom(byte[] p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static MessageRequest parseFrom(byte[] p, ExtensionRegistryLite r) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, r);
        } public static MessageRequest parseFrom(InputStream i) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i);
        } public static MessageRequest parseFrom(InputStream i, ExtensionRegistryLite r) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, r);
        } public static MessageRequest parseFrom(ByteBuffer p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static MessageRequest parseFrom(ByteBuffer p, ExtensionRegistryLite e) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, e);
        } public static MessageRequest parseFrom(ByteString b) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
        } public static MessageRequest parseFrom(ByteString b, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite);
        } public static MessageRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        } public static MessageRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream,ExtensionRegistryLite extensionRegistryLite) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }
        public static MessageRequest parseDelimitedFrom(InputStream in) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }
        public static MessageRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, r);
        } public static com.google.protobuf.Parser<MessageRequest> parser() { return DEFAULT_INSTANCE.getParserForType();
        } }

    public interface HistoryRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        long getSorting();
        boolean hasSorting();
    }
    public static final class HistoryRequest extends com.google.protobuf.GeneratedMessageLite<HistoryRequest, HistoryRequest.Builder> implements HistoryRequestOrBuilder {
        public static final int SORTING_FIELD_NUMBER = 1;
        private long sorting_;
        private int bitField0_;
        private void clearSorting() {
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            this.sorting_ = 0L;
        }
        public static void clearSortingOf(HistoryRequest t) { t.clearSorting(); }

        public long getSorting() {
            return this.sorting_;
        }

        public boolean hasSorting() {
            return ((this.bitField0_ & 0x00000001) != 0);
        }

        private void setSorting(long value) {
            this.bitField0_ |= 0x00000001;
            this.sorting_ = value;
        }

        public static void setSortingOf(HistoryRequest t, long v) { t.setSorting(v); }
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<HistoryRequest, Builder> implements HistoryRequestOrBuilder {
            public Builder(int i) {
                this(); }
            private Builder() {
                super(HistoryRequest.defaultForBuilder()); }
            @Override public long getSorting() { return instance.getSorting();
            } @Override public boolean hasSorting() { return instance.hasSorting();
            }
            public Builder setSorting(long v) {
                copyOnWrite();
                setSortingOf(instance, v);
                return this;
            }

            public Builder clearSorting() {
                copyOnWrite();
                clearSortingOf(instance);
                return this;
            }
        } @Override
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                        "bitField0_",
                        "sorting_",
                    };
                    String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1002\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<HistoryRequest> PARSER2 = PARSER;
                    if (PARSER2 == null) {
                        synchronized (HistoryRequest.class) {
                            PARSER2 = PARSER;
                            if (PARSER2 == null) {
                                PARSER = PARSER2 = new DefaultInstanceBasedParser<HistoryRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER2;
                } case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                } case SET_MEMOIZED_IS_INITIALIZED: {
                    return null; } } throw new UnsupportedOperationException();
        }

        private static volatile Parser<HistoryRequest> PARSER;
        private static final HistoryRequest DEFAULT_INSTANCE;
        static {
            HistoryRequest DEFAULT_INSTANCE2 = new HistoryRequest();
            DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(HistoryRequest.class, DEFAULT_INSTANCE2);
        }

        public static HistoryRequest defaultForBuilder() { return DEFAULT_INSTANCE; }
        public static HistoryRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        @SuppressWarnings("MutableMethodReturnType") public static Builder newBuilder(HistoryRequest p) {
            return DEFAULT_INSTANCE.createBuilder(p);
        } public static HistoryRequest parseFrom(byte[] p) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static HistoryRequest parseFrom(byte[] p, ExtensionRegistryLite r) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, r);
        } public static HistoryRequest parseFrom(InputStream i) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i); }
        public static HistoryRequest parseFrom(InputStream i, ExtensionRegistryLite r) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, r); }
        public static HistoryRequest parseFrom(ByteBuffer p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static HistoryRequest parseFrom(ByteBuffer p, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, e);
        } public static HistoryRequest parseFrom(ByteString b) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
        } public static HistoryRequest parseFrom(ByteString b, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite); }
        public static HistoryRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }
        public static HistoryRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream,ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        } public static HistoryRequest parseDelimitedFrom(InputStream in) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
        }
        public static HistoryRequest parseDelimitedFrom(InputStream in, ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, r); }
        public static com.google.protobuf.Parser<HistoryRequest> parser() { return DEFAULT_INSTANCE.getParserForType(); } }

    public interface SendResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        long getSorting();
        boolean hasTimestamp();
        com.google.protobuf.Timestamp getTimestamp();
    }
    /**
     * What a SendMessage call answers with: the reply to a MessageRequest, read through its sorting and timestamp.
     */
    public interface MessageResponse extends SendResponseOrBuilder { }
    public static final class SendResponse extends com.google.protobuf.GeneratedMessageLite<SendResponse, SendResponse.Builder> implements MessageResponse {
        public static final int SORTING_FIELD_NUMBER = 1;
        private long sorting_;
        public long getSorting() {
            return this.sorting_;
        }

        private void clearSorting() {
            this.sorting_ = 0L;
        }
        public static void clearSortingOf(SendResponse t) { t.clearSorting(); }
        private void setSorting(long value) {
            this.sorting_ = value;
        }

        public static void setSortingOf(SendResponse t, long v) { t.setSorting(v); }
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private com.google.protobuf.Timestamp timestamp_;
        public boolean hasTimestamp() {
            return this.timestamp_ != null;
        }
        public com.google.protobuf.Timestamp getTimestamp() {
            return this.timestamp_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : this.timestamp_;
        }

        private void setTimestamp(com.google.protobuf.Timestamp value) {
            value.getClass();
            this.timestamp_ = value;
        }

        public static void setTimestampOf(SendResponse t, com.google.protobuf.Timestamp v) { t.setTimestamp(v); }
        private void clearTimestamp() {
            this.timestamp_ = null;
        }
        public static void clearTimestampOf(SendResponse t) { t.clearTimestamp(); }
        private void mergeTimestamp(com.google.protobuf.Timestamp value) {
            value.getClass();
            if (this.timestamp_ != null && this.timestamp_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
                this.timestamp_ =
                        com.google.protobuf.Timestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
            } else {
                this.timestamp_ = value;
            }
        }

        public static void mergeTimestampOf(SendResponse t, com.google.protobuf.Timestamp v) { t.mergeTimestamp(v); }
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SendResponse, Builder> implements SendResponseOrBuilder {
            public Builder(int i) {
                this(); }
            private Builder() {
                super(SendResponse.defaultForBuilder()); }
            @Override public long getSorting() {
                return instance.getSorting(); }
            public Builder setSorting(long v) {
                copyOnWrite(); setSortingOf(instance, v);
                return this;
            } public Builder clearSorting() {
                copyOnWrite();
                clearSortingOf(instance);
                return this;
            } @Override public boolean hasTimestamp() { return instance.hasTimestamp(); }
            @Override public com.google.protobuf.Timestamp getTimestamp() { return instance.getTimestamp(); }
            public Builder setTimestamp(com.google.protobuf.Timestamp v) {
                copyOnWrite();
                setTimestampOf(instance, v);
                return this;
            } public Builder setTimestamp(
                    com.google.protobuf.Timestamp.Builder builderForValue) {
                copyOnWrite();
                setTimestampOf(instance, builderForValue.build());
                return this;
            } public Builder mergeTimestamp(com.google.protobuf.Timestamp v) { copyOnWrite(); mergeTimestampOf(instance, v);
                return this; } public Builder clearTimestamp() { copyOnWrite(); clearTimestampOf(instance); return this; } }
        @Override
        public final Object dynamicMethod(MethodToInvoke m, Object a, Object b) { switch (m) {
            case NEW_MUTABLE_INSTANCE: { return new SendResponse(); } case NEW_BUILDER: { return new Builder(); } case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] { "sorting_", "timestamp_", };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\t"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: { return DEFAULT_INSTANCE; }
                case GET_PARSER: {
                    Parser<SendResponse> PARSER2 = PARSER;
                    if (PARSER2 == null) { synchronized (SendResponse.class) {
                        PARSER2 = PARSER;
                        if (PARSER2 == null) { PARSER = PARSER2 = new DefaultInstanceBasedParser<SendResponse>(DEFAULT_INSTANCE);
                        }
                    } } return PARSER2; } case GET_MEMOIZED_IS_INITIALIZED: { return (byte) 1; } case SET_MEMOIZED_IS_INITIALIZED: { return null; } } throw new UnsupportedOperationException();
        }

        private static volatile Parser<SendResponse> PARSER;
        private static final SendResponse DEFAULT_INSTANCE;
        static {
            SendResponse DEFAULT_INSTANCE2 = new SendResponse();
            DEFAULT_INSTANCE = DEFAULT_INSTANCE2; com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(SendResponse.class, DEFAULT_INSTANCE2);
        } public static SendResponse defaultForBuilder() { return DEFAULT_INSTANCE; }
        public static SendResponse getDefaultInstance() { return DEFAULT_INSTANCE; } public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        @SuppressWarnings("MutableMethodReturnType") public static Builder newBuilder(SendResponse p) { return DEFAULT_INSTANCE.createBuilder(p); }
        public static SendResponse parseFrom(byte[] p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static SendResponse parseFrom(byte[] p, ExtensionRegistryLite r) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, r);
        }
        public static SendResponse parseFrom(InputStream i) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i); } public static SendResponse parseFrom(InputStream i, ExtensionRegistryLite r) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, r); } public static SendResponse parseFrom(ByteBuffer p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static SendResponse parseFrom(ByteBuffer p, ExtensionRegistryLite e) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, e); }
        public static SendResponse parseFrom(ByteString b) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b); }
        public static SendResponse parseFrom(ByteString b, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite); }
        public static SendResponse parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream); }
        public static SendResponse parseFrom(com.google.protobuf.CodedInputStream codedInputStream,ExtensionRegistryLite extensionRegistryLite)
            throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        } public static SendResponse parseDelimitedFrom(InputStream in) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in); } public static SendResponse parseDelimitedFrom(
                InputStream in, ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, r); } public static com.google.protobuf.Parser<SendResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); } }

    public interface HistoryResponseOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        List<Message> getHistoriesList();
        Message getHistories(int index);
        int getHistoriesCount();
    }
    public static final class HistoryResponse extends com.google.protobuf.GeneratedMessageLite<HistoryResponse, HistoryResponse.Builder> implements HistoryResponseOrBuilder {
        public static final int HISTORIES_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Message> histories_ = emptyProtobufList();
        public List<Message> getHistoriesList() { return this.histories_;
        }

        public List<? extends MessageOrBuilder>
        getHistoriesOrBuilderList() { return this.histories_; }

        public int getHistoriesCount() { return this.histories_.size(); } public Message getHistories(int index) {
            return this.histories_.get(index);
        }

        public MessageOrBuilder getHistoriesOrBuilder(
                int index) {
            return this.histories_.get(index);
        }

        private void ensureHistoriesIsMutable() { Internal.ProtobufList<Message> tmp = this.histories_;
            if (!tmp.isModifiable()) { this.histories_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp); } }

        private void setHistories(
                int index, Message value) { value.getClass();
            ensureHistoriesIsMutable();
            this.histories_.set(index, value);
        } public static void setHistoryOf(HistoryResponse t, int index, Message v) { t.setHistories(index, v); }

        private void addHistories(Message value) {
            value.getClass();
            ensureHistoriesIsMutable();
            this.histories_.add(value);
        } public static void addHistoryOf(HistoryResponse t, Message v) { t.addHistories(v);
        }

        private void addHistories(
                int index, Message value) {
            value.getClass();
            ensureHistoriesIsMutable();
            this.histories_.add(index, value);
        } public static void addHistoryAtOf(HistoryResponse t, int index, Message v) { t.addHistories(index, v);
        }

        private void addAllHistories(
                Iterable<? extends Message> values) {
            ensureHistoriesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(values, this.histories_);
        } public static void addAllHistoriesOf(HistoryResponse t, Iterable<? extends Message> v) { t.addAllHistories(v); } private void clearHistories() {
            this.histories_ = emptyProtobufList();
        } public static void clearHistoriesOf(HistoryResponse t) { t.clearHistories(); }
        private void removeHistories(int index) {
            ensureHistoriesIsMutable();
            this.histories_.remove(index);
        } public static void removeHistoryOf(HistoryResponse t, int i) { t.removeHistories(i); }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<HistoryResponse, Builder> implements HistoryResponseOrBuilder {
            public Builder(int i) {
                this(); }
            private Builder() {
                super(HistoryResponse.defaultForBuilder()); }
            @Override public List<Message> getHistoriesList() {
                return Collections.unmodifiableList(
                        instance.getHistoriesList());
            }

            public Builder setHistories(
                    int index, Message v) {
                copyOnWrite();
                setHistoryOf(instance, index, v); return this; }

            public Builder setHistories(
                    int index, Message.Builder builderForValue) { copyOnWrite();
                setHistoryOf(instance, index, builderForValue.build()); return this; }

            public Builder addAllHistories(
                    Iterable<? extends Message> v) {
                copyOnWrite();
                addAllHistoriesOf(instance, v); return this; }

            public Builder addHistories(
                    Message v) {
                copyOnWrite();
                addHistoryOf(instance, v); return this; }

            public Builder addHistories(
                    int index, Message v) { copyOnWrite();
                addHistoryAtOf(instance, index, v); return this; }

            public Builder addHistories(
                    Message.Builder builderForValue) { copyOnWrite();
                addHistoryOf(instance, builderForValue.build()); return this; }

            public Builder addHistories(
                    int index, Message.Builder builderForValue) { copyOnWrite();
                addHistoryAtOf(instance, index, builderForValue.build()); return this; }

            public Builder clearHistories() { copyOnWrite(); clearHistoriesOf(instance); return this; } @Override public int getHistoriesCount() { return instance.getHistoriesCount();
            }
            @Override public Message getHistories(int index) { return instance.getHistories(index); }
            public Builder removeHistories(int index) { copyOnWrite();
                removeHistoryOf(instance, index); return this; } } @Override
        public final Object dynamicMethod(MethodToInvoke m, Object a, Object b) {
            switch (m) {
                case NEW_MUTABLE_INSTANCE: { return new HistoryResponse(); }
                case NEW_BUILDER: { return new Builder(); }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{ "histories_", Message.class, };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b"; return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                } case GET_DEFAULT_INSTANCE: { return DEFAULT_INSTANCE; }
                case GET_PARSER: {
                    Parser<HistoryResponse> PARSER2 = PARSER;
                    if (PARSER2 == null) {
                        synchronized (HistoryResponse.class) { PARSER2 = PARSER;
                            if (PARSER2 == null) { PARSER = PARSER2 = new DefaultInstanceBasedParser<HistoryResponse>(DEFAULT_INSTANCE);
                            }
                        } }
                    return PARSER2;
                } case GET_MEMOIZED_IS_INITIALIZED: { return (byte) 1; }
                case SET_MEMOIZED_IS_INITIALIZED: { return null; } } throw new UnsupportedOperationException(); } private static volatile Parser<HistoryResponse> PARSER; private static final HistoryResponse DEFAULT_INSTANCE;
        static {
            HistoryResponse DEFAULT_INSTANCE2 = new HistoryResponse();
            DEFAULT_INSTANCE = DEFAULT_INSTANCE2; com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(HistoryResponse.class, DEFAULT_INSTANCE2);
        } public static HistoryResponse defaultForBuilder() { return DEFAULT_INSTANCE; }
        public static HistoryResponse getDefaultInstance() { return DEFAULT_INSTANCE; } public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        @SuppressWarnings("MutableMethodReturnType") public static Builder newBuilder(HistoryResponse p) { return DEFAULT_INSTANCE.createBuilder(p); }
        public static HistoryResponse parseFrom(byte[] p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static HistoryResponse parseFrom(byte[] p, ExtensionRegistryLite r) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, r);
        } public static HistoryResponse parseFrom(InputStream i) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i); }
        public static HistoryResponse parseFrom(
                InputStream i, ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, r); }
        public static HistoryResponse parseFrom(ByteBuffer p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static HistoryResponse parseFrom(ByteBuffer p, ExtensionRegistryLite e) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, e);
        } public static HistoryResponse parseFrom(ByteString b) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b);
        }
        public static HistoryResponse parseFrom(ByteString b, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite);
        } public static HistoryResponse parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        } public static HistoryResponse parseFrom(com.google.protobuf.CodedInputStream codedInputStream,ExtensionRegistryLite extensionRegistryLite)
            throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        } public static HistoryResponse parseDelimitedFrom(
                InputStream in) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
        } public static HistoryResponse parseDelimitedFrom(InputStream in, ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, r); } public static com.google.protobuf.Parser<HistoryResponse> parser() { return DEFAULT_INSTANCE.getParserForType(); } }

    public interface MessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        String getFrom();
        ByteString getFromBytes();

        boolean hasText();
        Text getText();

        String getEvent();
        ByteString getEventBytes();
        long getSorting();
        boolean hasTimestamp();
        com.google.protobuf.Timestamp getTimestamp();
        Message.PayloadCase getPayloadCase();
    }
    public static final class Message extends com.google.protobuf.GeneratedMessageLite<Message, Message.Builder> implements MessageOrBuilder {
        private int payloadCase_ = 0;
        private Object payload_;
        public static final int FROM_FIELD_NUMBER = 1;
        private String from_ = "";
        public String getFrom() {
            return this.from_;
        }

        public ByteString getFromBytes() {
            return ByteString.copyFromUtf8(this.from_);
        }

        private void setFrom(String value) {
            value.getClass();
            this.from_ = value;
        }

        public static void setFromOf(Message t, String v) { t.setFrom(v); }
        private void clearFrom() {
            this.from_ = getDefaultInstance().getFrom();
        }

        public static void clearFromOf(Message t) { t.clearFrom(); }
        private void setFromBytes(ByteString value) {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.from_ = value.toStringUtf8();
        }

        public static void setFromBytesOf(Message t, ByteString v) { t.setFromBytes(v);
        } public static final int TEXT_FIELD_NUMBER = 3;

        public boolean hasText() {
            return (this.payloadCase_ == 3);
        }

        public Text getText() { if (this.payloadCase_ == 3) {
                return (Text) this.payload_;
            } return Text.getDefaultInstance();
        } private void setText(Text value) {
            value.getClass();
            this.payload_ = value;
            this.payloadCase_ = 3; } public static void setTextOf(Message t, Text v) { t.setText(v); }
        private void mergeText(Text value) { value.getClass();
            if (this.payloadCase_ == 3 && this.payload_ != Text.getDefaultInstance()) {
                this.payload_ =
                        Text.newBuilder((Text) this.payload_).mergeFrom(value).buildPartial();
            } else { this.payload_ = value;
            } this.payloadCase_ = 3; } public static void mergeTextOf(Message t, Text v) { t.mergeText(v); } private void clearText() { if (this.payloadCase_ == 3) {
                this.payloadCase_ = 0; this.payload_ = null;
            } } public static void clearTextOf(Message t) { t.clearText(); } public static final int EVENT_FIELD_NUMBER = 2;
        private String event_ = ""; @Override public String getEvent() { return this.event_;
        } @Override public ByteString getEventBytes() { return ByteString.copyFromUtf8(this.event_);
        } private void setEvent(String value) { value.getClass();
            this.event_ = value;
        } public static void setEventOf(Message t, String v) { t.setEvent(v); }
        private void clearEvent() { this.event_ = getDefaultInstance().getEvent(); } public static void clearEventOf(Message t) { t.clearEvent();
        } private void setEventBytes(ByteString value) { com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
            this.event_ = value.toStringUtf8(); } public static void setEventBytesOf(Message t, ByteString v) { t.setEventBytes(v); }
        public static final int SORTING_FIELD_NUMBER = 4; private long sorting_;
        @Override public long getSorting() { return this.sorting_; }
        private void setSorting(long value) { this.sorting_ = value; } public static void setSortingOf(Message t, long v) { t.setSorting(v); }
        private void clearSorting() { this.sorting_ = 0L; } public static void clearSortingOf(Message t) { t.clearSorting(); }
        public static final int TIMESTAMP_FIELD_NUMBER = 5; private com.google.protobuf.Timestamp timestamp_;
        @Override public boolean hasTimestamp() { return this.timestamp_ != null;
        } @Override public com.google.protobuf.Timestamp getTimestamp() { return this.timestamp_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : this.timestamp_;
        } private void setTimestamp(com.google.protobuf.Timestamp value) { value.getClass();
            this.timestamp_ = value; } public static void setTimestampOf(Message t, com.google.protobuf.Timestamp v) { t.setTimestamp(v); }
        private void mergeTimestamp(com.google.protobuf.Timestamp value) { value.getClass();
            if (this.timestamp_ != null && this.timestamp_ != com.google.protobuf.Timestamp.getDefaultInstance()) { this.timestamp_ =
                        com.google.protobuf.Timestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
            } else { this.timestamp_ = value; } }
        public static void mergeTimestampOf(Message t, com.google.protobuf.Timestamp v) { t.mergeTimestamp(v); }
        private void clearTimestamp() { this.timestamp_ = null; }
        public static void clearTimestampOf(Message t) { t.clearTimestamp();
        }
        private void clearPayload() { this.payloadCase_ = 0; this.payload_ = null; }
        public static void clearPayloadOf(Message t) { t.clearPayload();
        } public enum PayloadCase { TEXT(3), PAYLOAD_NOT_SET(0); private final int value; private PayloadCase(int value) { this.value = value;
            } @Deprecated public static PayloadCase valueOf(int v) { return PayloadCase.forNumber(v); }
            public static PayloadCase forNumber(int v) { switch (v) { case 0: return PAYLOAD_NOT_SET; case 3: return TEXT;
                default: return null;
            }
            }

            public int getNumber() {
                return this.value;
            }

        } @Override public PayloadCase getPayloadCase() { return PayloadCase.forNumber(this.payloadCase_); }
        public static Message getDefaultInstance() { return DEFAULT_INSTANCE; }
        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); } public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder< Message, Builder> implements MessageOrBuilder { public Builder(int i) { this();
            } private Builder() { super(Message.defaultForBuilder());
            }
            @Override public String getFrom() { return instance.getFrom();
            } @Override public ByteString getFromBytes() { return instance.getFromBytes(); }
            public Builder setFrom(String value) { copyOnWrite();
                setFromOf(instance, value);
                return this;
            }

            public Builder clearFrom() { copyOnWrite();
                clearFromOf(instance);
                return this;
            }

            public Builder setFromBytes(ByteString value) { copyOnWrite();
                setFromBytesOf(instance, value);
                return this;
            }

            @Override public boolean hasText() { return instance.hasText();
            }
            @Override public Text getText() { return instance.getText(); }
            public Builder setText(Text value) { copyOnWrite();
                setTextOf(instance, value);
                return this;
            }

            public Builder setText( Text.Builder builderForValue) { copyOnWrite();
                setTextOf(instance, builderForValue.build());
                return this;
            }

            public Builder mergeText(Text value) {
                copyOnWrite();
                mergeTextOf(instance, value);
                return this;
            }

            public Builder clearText() { copyOnWrite();
                clearTextOf(instance);
                return this;
            }

            @Override public String getEvent() { return instance.getEvent(); }
            @Override public ByteString getEventBytes() { return instance.getEventBytes();
            }
            public Builder setEvent(String value) {
                copyOnWrite();
                setEventOf(instance, value);
                return this;
            }

            public Builder clearEvent() {
                copyOnWrite();
                clearEventOf(instance);
                return this;
            }

            public Builder setEventBytes(ByteString value) { copyOnWrite();
                setEventBytesOf(instance, value);
                return this;
            }

            @Override public long getSorting() { return instance.getSorting(); }
            public Builder setSorting(long value) {
                copyOnWrite();
                setSortingOf(instance, value);
                return this;
            }

            public Builder clearSorting() {
                copyOnWrite();
                clearSortingOf(instance);
                return this;
            }

            @Override public boolean hasTimestamp() { return instance.hasTimestamp();
            } @Override public com.google.protobuf.Timestamp getTimestamp() { return instance.getTimestamp();
            } public Builder setTimestamp(com.google.protobuf.Timestamp value) { copyOnWrite();
                setTimestampOf(instance, value);
                return this;
            }

            public Builder setTimestamp( com.google.protobuf.Timestamp.Builder builderForValue) { copyOnWrite();
                setTimestampOf(instance, builderForValue.build());
                return this;
            }

            public Builder mergeTimestamp(com.google.protobuf.Timestamp value) {
                copyOnWrite();
                mergeTimestampOf(instance, value);
                return this;
            }

            public Builder clearTimestamp() { copyOnWrite();
                clearTimestampOf(instance);
                return this;
            }

            @Override public PayloadCase getPayloadCase() {
                return instance.getPayloadCase();
            } public Builder clearPayload() { copyOnWrite();
                clearPayloadOf(instance);
                return this;
            }

        } @Override
        public final Object dynamicMethod(MethodToInvoke m, Object a, Object b) { switch (m) {
            case NEW_MUTABLE_INSTANCE: { return new Message();
            } case NEW_BUILDER: { return new Builder();
            } case BUILD_MESSAGE_INFO: { Object[] objects = new Object[]{ "payload_", "payloadCase_", "from_", "event_", Text.class, "sorting_", "timestamp_", };
                String info = "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003<" + '\u0000' + "\u0004\u0002\u0005\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            } case GET_DEFAULT_INSTANCE: { return DEFAULT_INSTANCE; }
            case GET_PARSER: {
                Parser<Message> PARSER2 = PARSER;
                if (PARSER2 == null) {
                    synchronized (Message.class) { PARSER2 = PARSER;
                        if (PARSER2 == null) { PARSER = PARSER2 = new DefaultInstanceBasedParser<Message>(DEFAULT_INSTANCE);
                        }
                    } }
                return PARSER2; } case GET_MEMOIZED_IS_INITIALIZED: { return (byte) 1;
            } case SET_MEMOIZED_IS_INITIALIZED: { return null; } } throw new UnsupportedOperationException(); } private static volatile Parser<Message> PARSER; private static final Message DEFAULT_INSTANCE;
        static {
            Message DEFAULT_INSTANCE2 = new Message(); DEFAULT_INSTANCE = DEFAULT_INSTANCE2; com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Message.class, DEFAULT_INSTANCE2);
        }

        public static Message defaultForBuilder() { return DEFAULT_INSTANCE; }
        public static Builder newBuilder(Message p) { return DEFAULT_INSTANCE.createBuilder(p); }
        public static Message parseFrom(byte[] p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p); }
        public static Message parseFrom(byte[] p,ExtensionRegistryLite r) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, r);
        } public static Message parseFrom(InputStream i) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i); }
        public static Message parseFrom(InputStream i,ExtensionRegistryLite r) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, i, r); }
        public static Message parseFrom(ByteBuffer p) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p);
        } public static Message parseFrom(ByteBuffer p, ExtensionRegistryLite e) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, p, e); }
        public static Message parseFrom(ByteString b) throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b); }
        public static Message parseFrom(ByteString b, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, b, extensionRegistryLite);
        } public static Message parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException { return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream); }
        public static Message parseFrom(com.google.protobuf.CodedInputStream codedInputStream,ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite); }
        public static Message parseDelimitedFrom(InputStream in) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in); }
        public static Message parseDelimitedFrom(InputStream in,ExtensionRegistryLite r) throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, r);
        } public static com.google.protobuf.Parser<Message> parser() {
            return DEFAULT_INSTANCE.getParserForType(); } }

    public interface TextOrBuilder extends com.google.protobuf.MessageLiteOrBuilder

    {

        String getOriginal();


        ByteString getOriginalBytes();


        boolean hasTranslated();


        String getTranslated();


        ByteString getTranslatedBytes();
    }

    public static final class Text extends com.google.protobuf.GeneratedMessageLite<Text, Text.Builder> implements TextOrBuilder

    {

        private int bitField0_;

        public static final int ORIGINAL_FIELD_NUMBER = 1;

        private String original_ = "";

        public String getOriginal() {

            return this.original_;
        }


        public ByteString getOriginalBytes() {
            return ByteString.copyFromUtf8(this.original_);
        }


        private void setOriginal(String value) {

            value.getClass();


            this.original_ = value;
        }

        public static void setOriginalOf(Text t, String v) {
            t.setOriginal(v);
        }


        private void clearOriginal() {

            this.original_ = getDefaultInstance().getOriginal();
        }

        public static void clearOriginalOf(Text t) {
            t.clearOriginal();
        }


        private void setOriginalBytes(ByteString value) {

            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);


            this.original_ = value.toStringUtf8();
        }

        public static void setOriginalBytesOf(Text t, ByteString v) {
            t.setOriginalBytes(v);
        }


        public static final int TRANSLATED_FIELD_NUMBER = 2;

        private String translated_ = "";


        public boolean hasTranslated() {
            return ((this.bitField0_ & 0x00000001) != 0);
        }

        public String getTranslated() {

            return this.translated_;
        }


        public ByteString getTranslatedBytes() {
            return ByteString.copyFromUtf8(this.translated_);
        }


        private void setTranslated(String value) {

            value.getClass();

            this.bitField0_ |= 0x00000001;

            this.translated_ = value;
        }

        public static void setTranslatedOf(Text t, String v) {
            t.setTranslated(v);
        }


        private void clearTranslated() {

            this.bitField0_ &= 0xFFFFFFFE;

            this.translated_ = getDefaultInstance().getTranslated();
        }

        public static void clearTranslatedOf(Text t) {
            t.clearTranslated();
        }


        private void setTranslatedBytes(ByteString value) {

            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);


            this.translated_ = value.toStringUtf8();

            this.bitField0_ |= 0x00000001;
        }

        public static void setTranslatedBytesOf(Text t, ByteString v) {
            t.setTranslatedBytes(v);
        }

        public final Object dynamicMethod(MethodToInvoke m, Object a, Object b) {
            switch (m) {
                case NEW_MUTABLE_INSTANCE:
                    return new Text();


                case NEW_BUILDER:
                    return new Builder();


                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "original_", "translated_",};


                    String info = "\000\002\000\001\001\002\002\000\000\000\001\u0208\002\u1208\000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);


                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;


                case GET_PARSER:
                    Parser<Text> PARSER2 = PARSER;

                    if (PARSER2 == null) {
                        synchronized (Text.class) {
                            PARSER2 = PARSER;
                            if (PARSER2 == null) {
                                PARSER = PARSER2 = new DefaultInstanceBasedParser<Text>(DEFAULT_INSTANCE);


                            }
                        }
                    }
                    return PARSER2;


                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);


                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }

            throw new UnsupportedOperationException();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }


        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Text, Builder> implements Chat.TextOrBuilder

        {

            public Builder(int i) {
                this();
            }


            private Builder() {
                super(Chat.Text.defaultForBuilder());
            }


            public Builder clearOriginal() {
                copyOnWrite();
                Text.clearOriginalOf((Text) this.instance);
                return this;
            }


            public String getOriginal() {
                return ((Text) this.instance).getOriginal();
            }


            public ByteString getOriginalBytes() {
                return ((Text) this.instance).getOriginalBytes();
            }


            public Builder setOriginal(String value) {
                copyOnWrite();
                Text.setOriginalOf((Text) this.instance, value);
                return this;
            }


            public Builder setOriginalBytes(ByteString value) {
                copyOnWrite();
                Text.setOriginalBytesOf((Text) this.instance, value);
                return this;
            }


            public Builder clearTranslated() {
                copyOnWrite();
                Text.clearTranslatedOf((Text) this.instance);
                return this;
            }


            public boolean hasTranslated() {
                return ((Text) this.instance).hasTranslated();
            }


            public String getTranslated() {
                return ((Text) this.instance).getTranslated();
            }


            public ByteString getTranslatedBytes() {
                return ((Text) this.instance).getTranslatedBytes();
            }


            public Builder setTranslated(String value) {
                copyOnWrite();
                Text.setTranslatedOf((Text) this.instance, value);
                return this;
            }


            public Builder setTranslatedBytes(ByteString value) {
                copyOnWrite();
                Text.setTranslatedBytesOf((Text) this.instance, value);
                return this;
            }
        }


        public static Text defaultForBuilder() {
            return DEFAULT_INSTANCE;
        }


        public static Text getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        public static Builder newBuilder(Text prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }


        private static volatile Parser<Text> PARSER;


        private static final Text DEFAULT_INSTANCE;


        public static Text parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }


        public static Text parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }


        public static Text parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }


        public static Text parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }


        public static Text parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }


        public static Text parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }


        public static Text parseFrom(InputStream input) throws IOException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }


        public static Text parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Text parseFrom(CodedInputStream input) throws IOException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }


        public static Text parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Text parseDelimitedFrom(InputStream input) throws IOException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }


        public static Text parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Text) com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Parser<Text> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }


        static {
            Text DEFAULT_INSTANCE2 = new Text();

            DEFAULT_INSTANCE = DEFAULT_INSTANCE2;

            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Text.class, DEFAULT_INSTANCE2);
        }
    }
}
