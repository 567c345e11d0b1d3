// Stand-in for the driver backend (a server that commands other machines; it is not rebuilt here).
// The rider chat: gRPC service broadcast.Broadcast (CreateStream, SendMessage, GetHistories) on
// grpc-okhttp, plaintext, with the messages of com/lorvonix/chat encoded by hand on the wire:
//   ConnectRequest{1 sorting:int64}  HistoryRequest{1 sorting:int64}
//   MessageRequest{oneof 1 text:string | 2 templateId:string}
//   SendResponse{1 sorting:int64, 2 timestamp:Timestamp}  HistoryResponse{repeated 1 Message}
//   Message{1 from:string, 2 event:string, oneof 3 text:Text, 4 sorting:int64, 5 timestamp:Timestamp}
//   Text{1 original:string, 2 translated:string}  Timestamp{1 seconds:int64, 2 nanos:int32}
// What the driver sends is kept and echoed to every open stream.
package backend;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import io.grpc.InsecureServerCredentials;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Serves the three calls through a byte marshaller that passes raw bytes through, and reads or
 * writes their protobuf fields by hand with CodedInputStream and CodedOutputStream. The shared
 * state is the history list and sortingCounter, both guarded by this object's monitor, plus a
 * copy-on-write list of open stream observers. post numbers a message with the next counter value
 * and stores it, then, outside the lock, pushes its encoding to the listed streams and drops any
 * stream whose onNext throws. createStream replays stored messages numbered above a positive
 * anchor and then registers the observer, which a cancel removes again; sendMessage takes the text
 * from field 1, or else resolves a template id (falling back to the id itself), and posts it as
 * "driver"; getHistories returns the messages numbered above the anchor. start must run before
 * clients call and returns the port it actually bound, and stop completes the streams before it
 * shuts the server down.
 */
final class ChatService {

    static final String SERVICE = "broadcast.Broadcast";

    /** One chat message as the stand-in keeps it. */
    static final class ChatMessage {
        final String from;
        final String event;
        final String original;
        final String translated;
        final long sorting;
        final long millis;

        ChatMessage(String from, String event, String original, String translated, long sorting, long millis) {
            this.from = from;
            this.event = event;
            this.original = original;
            this.translated = translated;
            this.sorting = sorting;
            this.millis = millis;
        }
    }

    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                return stream.readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    private static MethodDescriptor<byte[], byte[]> method(String name, MethodDescriptor.MethodType type) {
        return MethodDescriptor.<byte[], byte[]>newBuilder()
                .setType(type)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, name))
                .setRequestMarshaller(BYTES)
                .setResponseMarshaller(BYTES)
                .build();
    }

    private final List<ChatMessage> history = new ArrayList<>();
    private final List<StreamObserver<byte[]>> streams = new CopyOnWriteArrayList<>();
    /** Resolves a template id of the trip conversation to its text. */
    private final Function<String, String> templates;
    private long sortingCounter;
    private Server server;

    ChatService(Function<String, String> templates) {
        this.templates = templates;
    }

    int start(int port) throws IOException {
        ServerServiceDefinition definition = ServerServiceDefinition.builder(SERVICE)
                .addMethod(method("CreateStream", MethodDescriptor.MethodType.SERVER_STREAMING),
                        ServerCalls.asyncServerStreamingCall(this::createStream))
                .addMethod(method("SendMessage", MethodDescriptor.MethodType.UNARY),
                        ServerCalls.asyncUnaryCall(this::sendMessage))
                .addMethod(method("GetHistories", MethodDescriptor.MethodType.UNARY),
                        ServerCalls.asyncUnaryCall(this::getHistories))
                .build();
        server = OkHttpServerBuilder
                .forPort(new InetSocketAddress("127.0.0.1", port), InsecureServerCredentials.create())
                .addService(definition)
                .build()
                .start();
        return server.getPort();
    }

    void stop() {
        for (StreamObserver<byte[]> s : streams) {
            try {
                s.onCompleted();
            } catch (RuntimeException ignored) {
                // the stream is already gone
            }
        }
        streams.clear();
        if (server != null) {
            server.shutdownNow();
            try {
                server.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** How many message streams the app holds open. */
    int openStreams() {
        return streams.size();
    }

    synchronized List<ChatMessage> messages() {
        return new ArrayList<>(history);
    }

    synchronized void clear() {
        history.clear();
    }

    /** Adds a message and pushes it to every open stream. */
    ChatMessage post(String from, String text) {
        ChatMessage m;
        synchronized (this) {
            m = new ChatMessage(from, "text", text, "", ++sortingCounter, System.currentTimeMillis());
            history.add(m);
        }
        byte[] encoded = encodeMessage(m);
        for (StreamObserver<byte[]> s : streams) {
            try {
                s.onNext(encoded);
            } catch (RuntimeException e) {
                streams.remove(s);
            }
        }
        return m;
    }

    // --- the three calls ---

    private void createStream(byte[] request, StreamObserver<byte[]> observer) {
        long after = readLong(request, 1);
        List<ChatMessage> backlog;
        synchronized (this) {
            backlog = new ArrayList<>();
            for (ChatMessage m : history) {
                // No anchor (an empty connect request): live messages only; the app loads the history itself.
                if (after > 0 && m.sorting > after) backlog.add(m);
            }
        }
        for (ChatMessage m : backlog) observer.onNext(encodeMessage(m));
        streams.add(observer);
        if (observer instanceof ServerCallStreamObserver) {
            ((ServerCallStreamObserver<byte[]>) observer).setOnCancelHandler(() -> streams.remove(observer));
        }
    }

    private void sendMessage(byte[] request, StreamObserver<byte[]> observer) {
        String text = readString(request, 1);
        if (text == null) {
            String templateId = readString(request, 2);
            text = templateId == null ? "" : templates.apply(templateId);
            if (text == null) text = templateId;
        }
        ChatMessage m = post("driver", text);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeInt64(1, m.sorting);
            out.writeByteArray(2, timestamp(m.millis));
            out.flush();
            observer.onNext(bytes.toByteArray());
            observer.onCompleted();
        } catch (IOException e) {
            observer.onError(e);
        }
    }

    private void getHistories(byte[] request, StreamObserver<byte[]> observer) {
        long after = readLong(request, 1);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (ChatMessage m : messages()) {
                if (m.sorting > after) out.writeByteArray(1, encodeMessage(m));
            }
            out.flush();
            observer.onNext(bytes.toByteArray());
            observer.onCompleted();
        } catch (IOException e) {
            observer.onError(e);
        }
    }

    // --- wire format ---

    static byte[] encodeMessage(ChatMessage m) {
        try {
            ByteArrayOutputStream textBytes = new ByteArrayOutputStream();
            CodedOutputStream text = CodedOutputStream.newInstance(textBytes);
            text.writeString(1, m.original);
            if (!m.translated.isEmpty()) text.writeString(2, m.translated);
            text.flush();

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            out.writeString(1, m.from);
            out.writeString(2, m.event);
            out.writeByteArray(3, textBytes.toByteArray());
            out.writeInt64(4, m.sorting);
            out.writeByteArray(5, timestamp(m.millis));
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] timestamp(long millis) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt64(1, millis / 1000L);
        out.writeInt32(2, (int) (millis % 1000L) * 1_000_000);
        out.flush();
        return bytes.toByteArray();
    }

    private static long readLong(byte[] message, int field) {
        try {
            CodedInputStream in = CodedInputStream.newInstance(message);
            long value = 0L;
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag >>> 3 == field && (tag & 7) == 0) value = in.readInt64();
                else in.skipField(tag);
            }
            return value;
        } catch (IOException e) {
            return 0L;
        }
    }

    private static String readString(byte[] message, int field) {
        try {
            CodedInputStream in = CodedInputStream.newInstance(message);
            String value = null;
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag >>> 3 == field && (tag & 7) == 2) value = in.readStringRequireUtf8();
                else in.skipField(tag);
            }
            return value;
        } catch (IOException e) {
            return null;
        }
    }
}
