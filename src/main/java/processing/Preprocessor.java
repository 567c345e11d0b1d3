package processing;

import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp;

/**
 * Input pipeline of the face detector: the frame is padded to a centred square (the detector maps
 * its boxes back by undoing that padding), resized to the model's 128 x 128 and scaled to [-1, 1].
 */
public final class Preprocessor {
    public static final int INPUT_SIZE = 128;

    public ImageProcessor createProcessor(int width, int height) {
        int side = Math.max(width, height);
        return new ImageProcessor.Builder()
                .add(new ResizeWithCropOrPadOp(side, side))
                .add(new ResizeOp(INPUT_SIZE, INPUT_SIZE, ResizeOp.ResizeMethod.BILINEAR))
                .add(new NormalizeOp(127.5f, 127.5f))
                .build();
    }
}
