package analysis;

import android.content.Context;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.FileUtil;

/**
 * Base of the on-device TensorFlow Lite analyzers (face detector, face mesh). It loads the model
 * named by getModelName from the assets, runs it on what runModel prepares, and hands each result
 * to resultListener; failures go to errorListener. close() frees the interpreter, which also ends
 * any worker loop that runs while interpreter is set.
 *
 * @param <R> the result type the analyzer publishes
 */
public abstract class ImageAnalyzer2<R> {

    public final Context context;

    public volatile Interpreter interpreter;

    public Function1<? super R, Unit> resultListener;

    public Function1<? super Throwable, Unit> errorListener;

    public ImageAnalyzer2(Context context) {
        this.context = context;
        try {
            MappedByteBuffer model = FileUtil.loadMappedFile(context, getModelName());
            this.interpreter = new Interpreter(model, getOptions());
        } catch (IOException e) {
            throw new IllegalStateException("Model " + getModelName() + " could not be loaded", e);
        }
    }

    /** Asset name of the model. */
    public abstract String getModelName();

    /** Interpreter options of the model. */
    public abstract Interpreter.Options getOptions();

    /** Turns one input into the model's input tensors. */
    public abstract Object[] runModel(Object input);

    /** Output index to the array the model fills. */
    public abstract HashMap getOutputBuffers();

    /** Shape of output tensor index. */
    public final int[] getOutputShape(int index) {
        return interpreter.getOutputTensor(index).shape();
    }

    /** Runs the model on input; the outputs land in getOutputBuffers. */
    public final void runInference(Object input) {
        Interpreter current = interpreter;
        if (current == null) {
            return;
        }
        try {
            current.runForMultipleInputsOutputs(runModel(input), getOutputBuffers());
        } catch (RuntimeException e) {
            publishError(e);
        }
    }

    public final void publishResult(R result) {
        Function1<? super R, Unit> listener = resultListener;
        if (listener != null) {
            listener.invoke(result);
        }
    }

    public final void publishError(Throwable error) {
        Function1<? super Throwable, Unit> listener = errorListener;
        if (listener != null) {
            listener.invoke(error);
        }
    }

    public void close() {
        Interpreter current = interpreter;
        interpreter = null;
        if (current != null) {
            current.close();
        }
    }

    /** Same as close; a worker loop that is interrupted stops the analyzer. */
    public final void stop() {
        close();
    }
}
