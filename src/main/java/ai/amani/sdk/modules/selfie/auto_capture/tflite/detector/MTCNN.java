/*
 * Finds faces in a bitmap with three TensorFlow Lite passes. detectFaces runs pNet over shrinking
 * copies of the bitmap to propose boxes, then squares and clips them so rNet can crop and rescore
 * them on the original bitmap, then squares and clips again before oNet rescores them and adds
 * landmarks. Within a pass, rejected candidates are only flagged through Box.deleted by the
 * thresholds and nms, and updateBoxes copies the survivors into a new Vector for the next pass.
 * The three interpreters are built once in the constructor and are resized to each call's batch
 * before they run.
 */
package ai.amani.sdk.modules.selfie.auto_capture.tflite.detector;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

import org.tensorflow.lite.Interpreter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * MTCNN face detector over TensorFlow Lite: a proposal net (P-Net) run on an image pyramid, a
 * refine net (R-Net) on 24x24 crops and an output net (O-Net) on 48x48 crops, which also gives the
 * five landmarks. The three models are read from the assets pnet.tflite, rnet.tflite and
 * onet.tflite.
 */
public final class MTCNN {
    /**
     * Each pyramid level divides the face size by this factor. With a minimum face of 40 px, the
     * scale goes from 12/40 = 0.3 to about 12/56.4 = 0.213, and so on, until the face size passes
     * the shorter bitmap side.
     */
    private static final float FACTOR = 0.709f;
    /**
     * P-Net keeps scores strictly above 0.6, while R-Net and O-Net flag only scores below 0.7, so
     * a score of exactly 0.7 survives.
     */
    private static final float P_NET_THRESHOLD = 0.6f;
    private static final float R_NET_THRESHOLD = 0.7f;
    private static final float O_NET_THRESHOLD = 0.7f;

    private final Interpreter pInterpreter;
    private final Interpreter rInterpreter;
    private final Interpreter oInterpreter;

    public MTCNN(AssetManager assetManager) {
        try {
            Interpreter.Options options = new Interpreter.Options();
            // One Options object, with four threads, is shared by all three interpreters.
            options.setNumThreads(4);
            pInterpreter = new Interpreter(loadModel(assetManager, "pnet.tflite"), options);
            rInterpreter = new Interpreter(loadModel(assetManager, "rnet.tflite"), options);
            oInterpreter = new Interpreter(loadModel(assetManager, "onet.tflite"), options);
        } catch (IOException e) {
            // A missing or unreadable model asset makes construction fail with an unchecked
            // exception.
            throw new IllegalStateException("MTCNN models could not be read", e);
        }
    }

    private static ByteBuffer loadModel(AssetManager assetManager, String name) throws IOException {
        try (InputStream in = assetManager.open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[16384];
            int read;
            while ((read = in.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
            byte[] bytes = out.toByteArray();
            // The interpreter needs a direct buffer in native byte order, and the rewind puts the
            // position back to 0 after put has moved it to the end.
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
            buffer.put(bytes);
            buffer.rewind();
            return buffer;
        }
    }

    /**
     * Detects the faces of at least minFaceSize pixels. The boxes come back squared and clipped to
     * the bitmap, with their landmarks.
     */
    public Vector<Box> detectFaces(Bitmap bitmap, int minFaceSize) {
        // The squareLimit calls between passes keep every crop inside the bitmap and square, so
        // the crops are scaled to 24x24 or 48x48 without stretching.
        Vector<Box> boxes = pNet(bitmap, minFaceSize);
        squareLimit(boxes, bitmap.getWidth(), bitmap.getHeight());
        boxes = rNet(bitmap, boxes);
        squareLimit(boxes, bitmap.getWidth(), bitmap.getHeight());
        // The O-Net boxes are returned after its regression and nms, with no further squareLimit.
        boxes = oNet(bitmap, boxes);
        return boxes;
    }

    private static void squareLimit(Vector<Box> boxes, int w, int h) {
        for (Box box : boxes) {
            box.toSquareShape();
            box.limitSquare(w, h);
        }
    }

    // ---- P-Net over the image pyramid ----

    private Vector<Box> pNet(Bitmap bitmap, int minSize) {
        int whMin = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float currentFaceSize = minSize;
        Vector<Box> totalBoxes = new Vector<>();
        // A minimum face size larger than the shorter side runs no level and leaves the result
        // empty.
        while (currentFaceSize <= whMin) {
            float scale = 12.0f / currentFaceSize;
            Bitmap scaled = resize(bitmap, scale);
            int w = scaled.getWidth();
            int h = scaled.getHeight();
            // This is the size of the P-Net output map for a 12 px window moved in steps of 2. A
            // width of 120 gives ceil(60 - 5) = 55 cells.
            int outW = (int) (Math.ceil(w * 0.5 - 5) + 0.5);
            int outH = (int) (Math.ceil(h * 0.5 - 5) + 0.5);
            // The output map is empty once the scaled side is 10 px or less, and every later level
            // is smaller still.
            if (outW <= 0 || outH <= 0) {
                break;
            }
            // The arrays are width first, [x][y], to match the layout that fillTransposed writes.
            float[][][][] prob = new float[1][outW][outH][2];
            float[][][][] bias = new float[1][outW][outH][4];
            float[][][][] input = new float[1][w][h][3];
            fillTransposed(scaled, input[0]);
            pInterpreter.resizeInput(0, new int[]{1, w, h, 3});
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, prob);
            outputs.put(1, bias);
            pInterpreter.runForMultipleInputsOutputs(new Object[]{input}, outputs);

            Vector<Box> curBoxes = new Vector<>();
            for (int y = 0; y < outH; y++) {
                for (int x = 0; x < outW; x++) {
                    // Channel 1 of the output is taken as the face score.
                    float score = prob[0][x][y][1];
                    if (score > P_NET_THRESHOLD) {
                        Box box = new Box();
                        box.score = score;
                        // Each cell maps back to a 12 px window that starts at 2x in the scaled
                        // image. With scale 0.3 and x = 10, the window runs from round(20/0.3) =
                        // 67 to round(31/0.3) = 103.
                        box.box[0] = Math.round(x * 2 / scale);
                        box.box[1] = Math.round(y * 2 / scale);
                        box.box[2] = Math.round((x * 2 + 11) / scale);
                        box.box[3] = Math.round((y * 2 + 11) / scale);
                        for (int i = 0; i < 4; i++) {
                            box.bbr[i] = bias[0][x][y][i];
                        }
                        curBoxes.addElement(box);
                    }
                }
            }
            // Duplicates within one scale are suppressed first, and only the survivors go into the
            // total, which then gets a stricter 0.7 pass across all scales.
            nms(curBoxes, 0.5f, "Union");
            for (Box box : curBoxes) {
                if (!box.deleted) {
                    totalBoxes.addElement(box);
                }
            }
            currentFaceSize /= FACTOR;
        }
        nms(totalBoxes, 0.7f, "Union");
        boundingBoxRegression(totalBoxes);
        return updateBoxes(totalBoxes);
    }

    // ---- R-Net on 24x24 crops ----

    private Vector<Box> rNet(Bitmap bitmap, Vector<Box> boxes) {
        int num = boxes.size();
        // An empty list is returned unchanged, so the interpreter is never resized to a batch of
        // 0.
        if (num == 0) {
            return boxes;
        }
        float[][][][] input = new float[num][24][24][3];
        for (int i = 0; i < num; i++) {
            fillTransposed(crop(bitmap, boxes.get(i), 24), input[i]);
        }
        float[][] prob = new float[num][2];
        float[][] bias = new float[num][4];
        rInterpreter.resizeInput(0, new int[]{num, 24, 24, 3});
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, prob);
        outputs.put(1, bias);
        rInterpreter.runForMultipleInputsOutputs(new Object[]{input}, outputs);
        for (int i = 0; i < num; i++) {
            Box box = boxes.get(i);
            // R-Net replaces the P-Net score and offsets. The low scorers are flagged before nms
            // so that they cannot suppress stronger boxes.
            box.score = prob[i][1];
            System.arraycopy(bias[i], 0, box.bbr, 0, 4);
            if (box.score < R_NET_THRESHOLD) {
                box.deleted = true;
            }
        }
        // R-Net suppresses before it regresses, while O-Net regresses first and then uses the Min
        // overlap.
        nms(boxes, 0.7f, "Union");
        boundingBoxRegression(boxes);
        return updateBoxes(boxes);
    }

    // ---- O-Net on 48x48 crops, with landmarks ----

    private Vector<Box> oNet(Bitmap bitmap, Vector<Box> boxes) {
        int num = boxes.size();
        if (num == 0) {
            return boxes;
        }
        float[][][][] input = new float[num][48][48][3];
        for (int i = 0; i < num; i++) {
            fillTransposed(crop(bitmap, boxes.get(i), 48), input[i]);
        }
        float[][] prob = new float[num][2];
        float[][] bias = new float[num][4];
        float[][] landmark = new float[num][10];
        oInterpreter.resizeInput(0, new int[]{num, 48, 48, 3});
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, prob);
        outputs.put(1, bias);
        outputs.put(2, landmark);
        oInterpreter.runForMultipleInputsOutputs(new Object[]{input}, outputs);
        for (int i = 0; i < num; i++) {
            Box box = boxes.get(i);
            box.score = prob[i][1];
            System.arraycopy(bias[i], 0, box.bbr, 0, 4);
            for (int j = 0; j < 5; j++) {
                // The first five outputs are x fractions and the last five are y fractions of the
                // box as it was before this pass's regression, which runs afterwards.
                int x = Math.round(box.left() + landmark[i][j] * box.width());
                int y = Math.round(box.top() + landmark[i][j + 5] * box.height());
                box.landmark[j] = new Point(x, y);
            }
            if (box.score < O_NET_THRESHOLD) {
                box.deleted = true;
            }
        }
        boundingBoxRegression(boxes);
        nms(boxes, 0.7f, "Min");
        return updateBoxes(boxes);
    }

    // ---- helpers ----

    private static Bitmap resize(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap crop(Bitmap bitmap, Box box, int size) {
        // The Math.max guard keeps createBitmap from getting a non-positive size when a box has
        // collapsed.
        Bitmap cropped = Bitmap.createBitmap(bitmap, box.left(), box.top(), Math.max(1, box.width()), Math.max(1, box.height()));
        return Bitmap.createScaledBitmap(cropped, size, size, true);
    }

    /**
     * Writes the pixels normalised to [-1, 1] as [x][y][rgb], the transposed layout the MTCNN
     * models were converted with.
     */
    private static void fillTransposed(Bitmap bitmap, float[][][] out) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                // Multiplying by 0.0078125 divides by 128, so 0 maps to about -0.996 and 255 to
                // about 0.996.
                out[x][y][0] = (((p >> 16) & 0xFF) - 127.5f) * 0.0078125f;
                out[x][y][1] = (((p >> 8) & 0xFF) - 127.5f) * 0.0078125f;
                out[x][y][2] = ((p & 0xFF) - 127.5f) * 0.0078125f;
            }
        }
    }

    /** Non-maximum suppression: of two boxes overlapping more than threshold, the weaker goes. */
    private static void nms(Vector<Box> boxes, float threshold, String method) {
        // This is greedy in list order, not sorted by score. Once the box at i loses, the loop
        // breaks, because a deleted box may not suppress others.
        for (int i = 0; i < boxes.size(); i++) {
            Box box = boxes.get(i);
            if (box.deleted) {
                continue;
            }
            for (int j = i + 1; j < boxes.size(); j++) {
                Box other = boxes.get(j);
                if (other.deleted) {
                    continue;
                }
                int x1 = Math.max(box.box[0], other.box[0]);
                int y1 = Math.max(box.box[1], other.box[1]);
                int x2 = Math.min(box.box[2], other.box[2]);
                int y2 = Math.min(box.box[3], other.box[3]);
                if (x2 < x1 || y2 < y1) {
                    continue;
                }
                // The coordinates are inclusive, which is why 1 is added to each side.
                int areaIoU = (x2 - x1 + 1) * (y2 - y1 + 1);
                float iou;
                if (method.equals("Union")) {
                    iou = 1.0f * areaIoU / (box.area() + other.area() - areaIoU);
                } else {
                    // Min divides by the smaller area, so a box lying inside a larger one counts
                    // as full overlap. A 10x10 box inside a 20x20 one gives 1.0 here, against 0.25
                    // with Union.
                    iou = 1.0f * areaIoU / Math.min(box.area(), other.area());
                }
                if (iou >= threshold) {
                    // On equal scores the earlier box is the one deleted.
                    if (box.score > other.score) {
                        other.deleted = true;
                    } else {
                        box.deleted = true;
                        break;
                    }
                }
            }
        }
    }

    private static void boundingBoxRegression(Vector<Box> boxes) {
        for (Box box : boxes) {
            box.calibrate();
        }
    }

    /**
     * The input Vector keeps its deleted boxes, and the caller gets a new one without them.
     */
    private static Vector<Box> updateBoxes(Vector<Box> boxes) {
        Vector<Box> kept = new Vector<>();
        for (Box box : boxes) {
            if (!box.deleted) {
                kept.addElement(box);
            }
        }
        return kept;
    }
}
