package app.audio;

import app.camera.CameraLog;
import app.process.LogMessageBuilder;

/**
 * Applies a requested size to the stream's field l when it differs, rounding it down to a multiple
 * of field h and logging the old and new values.
 */
public final class BufferSizeUpdater implements Runnable {
    public final int bufferSize;
    public final androidx.camera.video.internal.audio.e stream;

    public BufferSizeUpdater(androidx.camera.video.internal.audio.e stream, int bufferSize) {
        this.stream = stream;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void run() {
        androidx.camera.video.internal.audio.e stream = this.stream;
        int oldSize = stream.l;
        int newSize = this.bufferSize;
        // The comparison uses the unrounded request, so with h of 4 and l already 1028, a request
        // of 1030 still rewrites 1028 and logs. An h of zero makes the division throw
        // ArithmeticException.
        if (oldSize != newSize) {
            int frameSize = stream.h;
            // Round down to a whole number of frames.
            stream.l = (newSize / frameSize) * frameSize;
            CameraLog.debug("BufferedAudioStream", LogMessageBuilder.begin(oldSize, "Update buffer size from ", " to ").append(stream.l).toString());
        }
    }
}
