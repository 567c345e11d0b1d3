/*
 * Records SD-quality video through CameraX's Recorder into a file in the app's private files
 * directory, and reports the file path or an error to a listener. getVideoCapture builds the
 * Recorder and the VideoCapture use case. startRecording prepares a recording into a new
 * timestamped file and routes its events to handleRecordingEvent. stopRecording closes the
 * recording and keeps the file; abortRecording closes it and deletes the file. Stop and abort act
 * on activeRecording and videoFile as the latest start left them.
 */
package ai.amani.base.camera;


import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;


import androidx.core.util.Preconditions;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import androidx.camera.video.Quality;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.MediaSpec;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.video.VideoSpec;

/**
 * getVideoCapture must run before startRecording, which reads videoCapture and throws through
 * checkNotNull while it is null. The recording flag refuses a second start until stopRecording,
 * abortRecording or a failed start clears it.
 */
@Instrumented
public final class VideoRecorder {
        public final ExecutorService cameraExecutor;
        public final Context context;
        public final QualitySelector qualitySelector;
        /**
         * Set by each successful start and not cleared by stop or abort; it always refers to the
         * latest recording.
         */
        public Recording activeRecording;
        /**
         * Replaced on each start; handleRecordingEvent reads this field when a recording finalizes
         * rather than a captured copy, so it reports whatever file the latest start assigned.
         */
        public File videoFile;
        public VideoCapture<Recorder> videoCapture;
        /**
         * Volatile, so a value written by a call on one thread is visible to calls on other
         * threads.
         */
        public volatile boolean recording;

        /**
         * onSuccess gets the file path once a recording finalizes without error; onError gets a
         * message from a failed start or from a finalize error.
         */
        public interface VideoRecordListener {
                void onSuccess(String videoPath);
                void onError(String message);
        }

        /**
         * The executor is used both by the Recorder and for delivering recording events to
         * handleRecordingEvent.
         */
        public VideoRecorder(Context context, ExecutorService cameraExecutor) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(cameraExecutor, "cameraExecutor");
                this.context = context;
                this.cameraExecutor = cameraExecutor;
                
                // Quality selector setup
                Quality quality = Quality.SD;
                Preconditions.checkNotNull(quality, "quality cannot be null");
                // The selector holds exactly this one quality with no fallback rule.
                this.qualitySelector = QualitySelector.from(quality);
        }

        /**
         * Each call builds a new Recorder and replaces videoCapture, so a later startRecording
         * uses the newest use case.
         */
        public final VideoCapture<Recorder> getVideoCapture() {
                ExecutorService currentExecutor = this.cameraExecutor;
                
                // Validate the executor
                Preconditions.checkNotNull(currentExecutor, "The specified executor can't be null.");
                
                // Validate quality selector
                QualitySelector quality = this.qualitySelector;
                Preconditions.checkNotNull(quality, "The specified quality selector can't be null.");
                
                // Create the Recorder from the executor and the quality selector (default encoders)
                Recorder recorder = new Recorder.Builder().setExecutor(currentExecutor).setQualitySelector(quality).build();
                
                // Create the use case and store it
                this.videoCapture = VideoCapture.withOutput(recorder);
                return this.videoCapture;
        }

        /**
         * Start video recording using CameraX's built-in recorder
         */
        public final void startRecording(VideoRecordListener listener) {
                Intrinsics.checkNotNullParameter(listener, "listener");
                
                // A second start while the flag is set only logs and returns; the listener is not
                // called.
                if (recording) {
                        LogInstrumentation.i("VideoRecorder", "Start video record triggered but video was already recording");
                        return;
                }
                
                LogInstrumentation.i("VideoRecorder", "Video record is starting");
                // Set before the try block; a failed start, stopRecording or abortRecording
                // clears it.
                recording = true;
                
                // result is Unit on success or a Result.Failure wrapping any throwable, like
                // Kotlin's runCatching; this covers a missing videoCapture as well as errors
                // thrown by prepareRecording or start.
                Object result;
                try {
                        // Create video file
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                                .format(System.currentTimeMillis());
                        // The name is record + yyyy-MM-dd HH:mm:ss + .mp4, so it contains a space
                        // and colons, changes only once per second, and two starts in the same
                        // second target the same file.
                        String fileName = "record" + timestamp + ".mp4";
                        videoFile = new FileHelper(context).getVideoFile(fileName);
                        Intrinsics.checkNotNull(videoFile);
                        
                        // Create output options
                        // Nothing here ends the recording by size or time; it continues until
                        // stopRecording or abortRecording closes it.
                        FileOutputOptions fileOutputOptions = new FileOutputOptions.Builder(videoFile).build();
                        
                        // Get the recorder from the video capture use case
                        VideoCapture<Recorder> currentVideoCapture = videoCapture;
                        Recorder recorderUseCase;
                        if (currentVideoCapture != null) {
                                recorderUseCase = currentVideoCapture.getOutput();
                        } else {
                                recorderUseCase = null;
                        }
                        // If getVideoCapture was never called, recorderUseCase is null and this
                        // throws; the catch turns that into a failure reported through onError.
                        Intrinsics.checkNotNull(recorderUseCase);
                        
                        // Prepare and start recording
                        activeRecording = recorderUseCase.prepareRecording(context, fileOutputOptions).start(cameraExecutor, event -> handleRecordingEvent(this, listener, event));
                        
                        // Reaching here only means start returned; how the recording ends is
                        // reported later through handleRecordingEvent on cameraExecutor.
                        result = Unit.INSTANCE;
                } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                }
                
                Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                // A failure with a null message reports the throwable's description instead.
                if (exception != null) {
                        // Clearing the flag lets the caller try again; a finalize error reported
                        // later by handleRecordingEvent does not touch the flag.
                        recording = false;
                        String message = exception.getMessage() != null ? exception.getMessage() : exception.toString();
                        listener.onError(message);
                }
        }

        /**
         * Stop the current video recording
         */
        public final void stopRecording() {
                // The flag is cleared before closing, so a new start is accepted at once. The file
                // is kept, and its path reaches onSuccess when the Finalize event arrives. With no
                // earlier start, only the flag changes.
                LogInstrumentation.i("VideoRecorder", "Video recording is stopping");
                recording = false;
                
                Recording currentRecording = activeRecording;
                if (currentRecording != null) {
                        currentRecording.close();
                }
        }

        /**
         * Abort the current video recording
         */
        public final void abortRecording() {
                // The file is deleted right after close, without waiting for the Finalize event
                // that handleRecordingEvent receives afterwards; the result of delete is not
                // checked.
                LogInstrumentation.i("VideoRecorder", "Video recording is aborting");
                recording = false;
                
                Recording currentRecording = activeRecording;
                if (currentRecording != null) {
                        currentRecording.close();
                }

                File currentFile = videoFile;
                if (currentFile != null) {
                        currentFile.delete();
                }
        }

        /**
         * Runs on cameraExecutor for each recording event and acts only on Finalize; other event
         * types fall through with no effect. A Finalize with an error goes to onError with the
         * error code. Otherwise the current videoFile path goes to onSuccess, or onError is called
         * when no file is set.
         */
        public static final void handleRecordingEvent(VideoRecorder recorder, VideoRecordListener listener, VideoRecordEvent event) {
                Intrinsics.checkNotNullParameter(recorder, "$this_runCatching");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                if (event instanceof VideoRecordEvent.Finalize) {
                        if (((VideoRecordEvent.Finalize) event).hasError()) {
                                listener.onError("Video recording failed with error " + ((VideoRecordEvent.Finalize) event).getError());
                                return;
                        }
                        if (recorder.videoFile == null) {
                                listener.onError("File is null");
                                return;
                        }
                        LogInstrumentation.i("VideoRecorder", "Video is recorded");
                        File file = recorder.videoFile;
                        Intrinsics.checkNotNull(file);
                        String videoPath = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(videoPath, "file!!.path");
                        listener.onSuccess(videoPath);
                }
        }
}
