/*
 * Encodes a stream of Bitmaps into an AVC video track written by a MediaMuxer to the output path.
 * The constructor configures a 720x1280 encoder at 2 Mbps with a key frame every second, starts
 * the codec and muxer, and then starts a worker thread with an EncodingRunnable. Callers hand
 * frames to queueFrame; runEncodingLoop polls them from the shared queue, converts each from
 * 4-byte RGB pixels to YUV 4:2:0 semi-planar with rgbToYuv, feeds it to the codec with a rising
 * timestamp, and writes any ready output to the muxer. The loop ends on an end-of-stream output
 * buffer, then releases codec and muxer and reports completion to the listener.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.util;

import helpers.EncodingRunnable;
import helpers.PixelOffsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public final class BitmapEncoderToVideo {

    public final VideoEncoderListener listener;
    public final String outputPath;
    public final int frameRate;
    public final MediaCodec codec;
    public final MediaMuxer muxer;
    public final int trackIndex;
    /**
     * Timestamp in microseconds for the next input frame; at 30 fps it grows by 1000000 / 30 =
     * 33333 per frame because of integer division.
     */
    public long presentationTimeUs = 0;
    /**
     * Unbounded hand-off queue: queueFrame adds on the caller's thread, and runEncodingLoop
     * removes on the encoding thread.
     */
    public final LinkedBlockingQueue<Bitmap> frameQueue;
    /**
     * Set true when the encoding loop starts and cleared when the codec emits a buffer flagged end
     * of stream.
     */
    public boolean running;

    public BitmapEncoderToVideo(String outputFilePath, int frameRate, VideoEncoderListener listener) throws IOException {
        Intrinsics.checkNotNullParameter(outputFilePath, "outputFilePath");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.outputPath = outputFilePath;
        this.frameRate = frameRate;
        this.listener = listener;
        this.frameQueue = new LinkedBlockingQueue<>();
        // Portrait frame size, width 720 and height 1280.
        MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280);
        Intrinsics.checkNotNullExpressionValue(outputFormat, "createVideoFormat(MediaF\u2026YPE_VIDEO_AVC, 720, 1280)");
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, 2000000);
        outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // Semi-planar input matches the layout rgbToYuv builds: a full Y plane followed by
        // interleaved U and V bytes.
        outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // Interval is in seconds, so a key frame is requested every second.
        outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        try {
            MediaCodec newEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            Intrinsics.checkNotNullExpressionValue(newEncoder, "createEncoderByType(Medi\u2026ormat.MIMETYPE_VIDEO_AVC)");
            this.codec = newEncoder;
            // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, which makes the codec an encoder rather
            // than a decoder.
            newEncoder.configure(outputFormat, null, null, 1);
            this.codec.start();
            // Output format 0 is MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4.
            this.muxer = new MediaMuxer(outputFilePath, 0);
            this.trackIndex = this.muxer.addTrack(this.codec.getOutputFormat());
            this.muxer.start();
            new Thread(new EncodingRunnable(this, 0)).start();
        } catch (IOException e) {
            // The listener learns of the failure before the exception reaches the caller of the
            // constructor.
            this.listener.onVideoEncoderError("Error initializing encoder: " + e.getMessage());
            throw e;
        }
    }

    // Default-arguments constructor: bit 1 of the mask selects the default frame rate of 30.
    public BitmapEncoderToVideo(String outputFilePath, int frameRate, VideoEncoderListener listener, int mask, DefaultConstructorMarker marker) throws IOException {
        this(outputFilePath, (mask & 2) != 0 ? 30 : frameRate, listener);
    }

    /**
     * Runs until an end-of-stream output buffer is seen; queue.poll returns null at once when the
     * queue is empty, so the loop keeps cycling without blocking until a frame arrives.
     */
    public static final void runEncodingLoop(BitmapEncoderToVideo encoderToVideo) {
        Intrinsics.checkNotNullParameter(encoderToVideo, "this$0");
        // The looper is quit after teardown, so the Looper.loop() at the end returns at once.
        Looper.prepare();
        encoderToVideo.running = true;
        while (encoderToVideo.running) {
            Bitmap bitmap = encoderToVideo.frameQueue.poll();
            if (bitmap != null) {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // A timeout of -1 waits as long as needed for a free input buffer.
                int inputBufId = encoderToVideo.codec.dequeueInputBuffer(-1);
                if (inputBufId >= 0) {
                    ByteBuffer inputBuffer = encoderToVideo.codec.getInputBuffer(inputBufId);
                    if (inputBuffer == null) {
                        continue;
                    } else {
                        inputBuffer.clear();
                        // Buffer sized to the bitmap's full byte count; rgbToYuv reads it as four
                        // bytes per pixel.
                        ByteBuffer rgbBuffer = ByteBuffer.allocate(bitmap.getByteCount());
                        bitmap.copyPixelsToBuffer(rgbBuffer);
                        Intrinsics.checkNotNullExpressionValue(rgbBuffer, "rgbBuffer");
                        byte[] yuvData = encoderToVideo.rgbToYuv(rgbBuffer, bitmap.getWidth(), bitmap.getHeight());
                        inputBuffer.put(yuvData);
                        // The queued size is width * height * 3 / 2, for example 1382400 bytes for
                        // a 720x1280 frame.
                        encoderToVideo.codec.queueInputBuffer(inputBufId, 0, yuvData.length, encoderToVideo.presentationTimeUs, 0);
                        encoderToVideo.presentationTimeUs += 1000000 / ((long) encoderToVideo.frameRate);
                    }
                }
                // A timeout of 0 only checks for ready output, so at most one encoded buffer is
                // written to the muxer per input frame.
                int outBufId = encoderToVideo.codec.dequeueOutputBuffer(bufferInfo, 0);
                if (outBufId >= 0) {
                    ByteBuffer outputBuffer = encoderToVideo.codec.getOutputBuffer(outBufId);
                    if (outputBuffer == null) {
                        continue;
                    } else {
                        // Position and limit narrow the buffer to the encoded bytes that the codec
                        // reports in bufferInfo.
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        encoderToVideo.muxer.writeSampleData(encoderToVideo.trackIndex, outputBuffer, bufferInfo);
                        encoderToVideo.codec.releaseOutputBuffer(outBufId, false);
                        // Flag 4 is MediaCodec.BUFFER_FLAG_END_OF_STREAM; seeing it ends the loop
                        // and signals completion with the output path.
                        if ((bufferInfo.flags & 4) != 0) {
                            encoderToVideo.running = false;
                            encoderToVideo.listener.onVideoEncoderCompleted(encoderToVideo.outputPath);
                        }
                    }
                }
            }
        }
        // The codec is stopped and released first, then the muxer is stopped and released, which
        // finalises the output file.
        encoderToVideo.codec.stop();
        encoderToVideo.codec.release();
        encoderToVideo.muxer.stop();
        encoderToVideo.muxer.release();
        Looper.myLooper().quit();
        Looper.loop();
    }

    /**
     * Null frames are ignored; offer on the unbounded queue never rejects, so each non-null bitmap
     * is kept for encoding.
     */
    public final void queueFrame(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.frameQueue.offer(bitmap);
    }

    // Writes the Y plane first, then interleaved U/V samples for every second pixel of every second row.
    public final byte[] rgbToYuv(ByteBuffer rgbBuffer, int width, int height) {
        Intrinsics.checkNotNullParameter(rgbBuffer, "rgbBuffer");
        // For a 4x2 frame, frameSize is 8 and the array holds 12 bytes: Y at 0..7, then U,V pairs
        // at 8..11 for pixels (0,0) and (0,2).
        int frameSize = width * height;
        byte[] yuvBytes = new byte[((frameSize * 3) / 2)];
        int yIndex = 0;
        int uvIndex = frameSize;
        for (int j = 0; j < height; j++) {
            int k = 0;
            while (k < width) {
                // Reads the bytes at index, index + 1 and index + 2 as red, green and blue; any
                // fourth byte of the pixel is not read.
                int index = PixelOffsets.pixelOffset(j, width, k, 4);
                int r = rgbBuffer.get(index) & 255;
                int g = rgbBuffer.get(index + 1) & 255;
                int b = rgbBuffer.get(index + 2) & 255;
                double green = g;
                double blue = b;
                // Luma uses the 0.299, 0.587, 0.114 weights; the chroma values are shifted by 128
                // so that zero colour difference lands mid-range.
                int Y = (int) (((((double) r) * 0.299d) + (0.587d * green)) + (0.114d * blue));
                int U = (int) (((-0.14713d * ((double) r)) - (0.28886d * green)) + (0.436d * blue)) + 128;
                int V = ((int) ((((double) r) * 0.615d) - (0.51498d * green) - (blue * 0.10001d))) + 128;
                int yIndex2 = yIndex + 1;
                yuvBytes[yIndex] = (byte) Y;
                // Only pixels on even rows and even columns produce chroma, one U,V pair per 2x2
                // block, with U written before V.
                if (j % 2 == 0 && k % 2 == 0) {
                    int uvIndex2 = uvIndex + 1;
                    yuvBytes[uvIndex] = (byte) U;
                    uvIndex = uvIndex2 + 1;
                    yuvBytes[uvIndex2] = (byte) V;
                }
                k++;
                yIndex = yIndex2;
            }
        }
        return yuvBytes;
    }

    public interface VideoEncoderListener {
        void onVideoEncoderCompleted(String outputPath);

        void onVideoEncoderError(String message);
    }
}
