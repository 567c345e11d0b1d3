/*
 * Finds face meshes in two stages: a FaceDetector first finds face boxes, and its results arrive
 * in run through resultListener. For each box, run crops a square of 1.5 times its larger side
 * around its center, runs the landmark model on the crop through runInference, and maps the 468
 * landmarks back to coordinates relative to the frame. runModel prepares a crop as a 192x192 float
 * tensor, while getOptions, getModelName and getOutputBuffers configure the interpreter held by
 * the base class. The two output arrays are shared by every inference, so run reads them straight
 * after each call and before the next face.
 */
package zalletix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;

import app.detection.FaceDetector;
import ui.geometry.ModelInfo;


import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;

import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ops.ResizeOp;




import analysis.DetectionListener;
import analysis.ImageAnalyzer2;
import kotlin.Unit;

import detection.Detection;
import detection.DetectionResult;
import detection.DetectorOptions;

import meshresult.ZalleTixResult;
import meshresult.ZalleTixResults;
import meshresult.Landmark;

public final class ZalleTixDetector extends ImageAnalyzer2<ZalleTixResults> implements DetectionListener {

    /**
     * First stage; its results feed run and its errors are published through publishError.
     */
    public final FaceDetector detector;
    public final ImageProcessor graph;

    /**
     * Allocated once to the shapes of model outputs 0 and 1, then checked against the expected
     * sizes in run.
     */
    public final float[][][][] rawMeshes;
    public final float[][][][] rawScores;


    public ZalleTixDetector(Context context, ModelInfo modelInfo) {
        super(context);

        DetectorOptions.Builder optionsBuilder = new DetectorOptions.Builder();
        // The first stage is limited to one face with a minimum confidence of 0.5.
        optionsBuilder.maxNumberOfFaces = 1;
        optionsBuilder.minConfidence = 0.5f;
        DetectorOptions options = new DetectorOptions(optionsBuilder);
        int maxNumberOfFaces = options.maxNumberOfFaces;
        // A count of -1 or any positive count passes; 0 or anything below -1 is rejected.
        if (maxNumberOfFaces == 0 || maxNumberOfFaces < -1) {
            throw new IllegalArgumentException(
                    "MaxNumberOfFaces must be greater than 0 or -1, maxNumberOfFaces: " + maxNumberOfFaces);
        }
        float minConfidence = options.minConfidence;
        if (minConfidence < 0.0f || minConfidence > 1.0f) {
            throw new IllegalArgumentException("MinConfidence must be between 0 and 1");
        }

        this.detector = new FaceDetector(context, options);
        // The detector's listeners are Kotlin function types, so each lambda returns
        // Unit.INSTANCE.
        this.detector.errorListener = error -> { publishError(error); return Unit.INSTANCE; };
        this.detector.resultListener = result -> { run(result); return Unit.INSTANCE; };

        // model input is 192x192, pixel values scaled from 0..255
        ImageProcessor.Builder graphBuilder = new ImageProcessor.Builder();
        // NormalizeOp(0, 255) computes (value - 0) / 255, so a pixel of 255 becomes 1.0 and the
        // input spans 0 to 1.
        graphBuilder.add(new ResizeOp(192, 192, ResizeOp.ResizeMethod.BILINEAR));
        graphBuilder.add(new NormalizeOp(0f, 255f));
        this.graph = graphBuilder.build();

        // Both output shapes are read from the model, so each array matches its output tensor
        // exactly.
        int[] meshShape = getOutputShape(0);
        this.rawMeshes = new float[meshShape[0]][meshShape[1]][meshShape[2]][meshShape[3]];

        int[] scoreShape = getOutputShape(1);
        this.rawScores = new float[scoreShape[0]][scoreShape[1]][scoreShape[2]][scoreShape[3]];

    }

    @Override
    public final void close() {
        // After closing, the listeners are cleared so the detector holds no references back to
        // this analyzer.
        super.close();
        this.detector.close();
        this.detector.errorListener = null;
        this.detector.resultListener = null;
    }

    @Override
    public final Object[] runModel(Object input) {
        Bitmap bitmap = (Bitmap) input;
        // Each bitmap is loaded as FLOAT32, resized and normalized, and its buffer becomes the
        // model's single input.
        TensorImage image = new TensorImage(DataType.FLOAT32);
        image.load(bitmap);
        TensorImage processed = this.graph.process(image);

        return new Object[]{processed.getBuffer()};
    }

    @Override
    public final Interpreter.Options getOptions() {
        Interpreter.Options options = new Interpreter.Options();
        options.setNumThreads(-1);
        // Allows 16-bit float precision for 32-bit float math and asks for NNAPI acceleration.
        options.setAllowFp16PrecisionForFp32(true);
        options.setUseNNAPI(true);
        return options;
    }

    @Override
    public final String getModelName() {
        return "face_landmark.tflite";
    }

    @Override
    public final HashMap getOutputBuffers() {
        HashMap buffers = new HashMap<>();
        // Keys are model output indices: 0 holds the mesh coordinates and 1 holds the face score.
        buffers.put(0, this.rawMeshes);
        buffers.put(1, this.rawScores);
        return buffers;
    }

    @Override
    public final void run(Object input) {
        DetectionResult detectionResult = (DetectionResult) input;

        ZalleTixResults results = new ZalleTixResults();
        Bitmap bitmap = detectionResult.bitmap;
        Size imageSize = new Size(bitmap.getWidth(), bitmap.getHeight());
        ArrayList<ZalleTixResult> faces = new ArrayList<>();
        results.faces = faces;

        for (Detection detection : detectionResult.detections) {
            // The box is treated as fractions of the frame and scaled to pixels, so a left of 0.25
            // in a 640-wide frame becomes 160.
            RectF relativeBox = detection.box;
            RectF box = new RectF();
            box.top = relativeBox.top * imageSize.getHeight();
            box.bottom = relativeBox.bottom * imageSize.getHeight();
            box.left = relativeBox.left * imageSize.getWidth();
            box.right = relativeBox.right * imageSize.getWidth();
            float centerX = box.centerX();
            float centerY = box.centerY();
            float width = box.width();
            float height = box.height();
            // The zero shift keeps the crop centered on the box. A 100x80 box centered at (200,
            // 150) gives a side of 150 and a crop from 125 to 275 across and 75 to 225 down.
            float cropCenterX = (width * 0.0f) + centerX;
            float cropCenterY = (height * 0.0f) + centerY;
            float cropSize = Math.max(width, height) * 1.5f;
            RectF cropRect = new RectF();
            float halfSize = cropSize / 2.0f;
            cropRect.left = cropCenterX - halfSize;
            cropRect.right = cropCenterX + halfSize;
            cropRect.top = cropCenterY - halfSize;
            cropRect.bottom = cropCenterY + halfSize;

            // The square is clamped to the frame before cropping; the mesh model then runs on
            // the crop, resized to 192x192.
            int cropX = (int) Math.max(cropRect.left, 0f);
            int cropY = (int) Math.max(cropRect.top, 0f);
            // Near the right or bottom edge the crop is cut to fit: with a frame 640 wide and
            // cropX 600, a side of 150 becomes cropW 40.
            int cropW = (int) Math.min(cropRect.width(), bitmap.getWidth() - cropX);
            int cropH = (int) Math.min(cropRect.height(), bitmap.getHeight() - cropY);
            // A crop that falls wholly outside the frame is skipped without running inference.
            if (cropW <= 0 || cropH <= 0) {
                continue;
            }
            this.runInference(Bitmap.createBitmap(bitmap, cropX, cropY, cropW, cropH));
            Size frameSize = new Size(bitmap.getWidth(), bitmap.getHeight());

            // Both outputs must be 1x1x1 arrays holding 1404 mesh values and 1 score; any other
            // shape throws.
            float[][][][] meshes = this.rawMeshes;
            // 468 landmarks with three coordinates each
            if (meshes.length != 1 || meshes[0].length != 1 || meshes[0][0].length != 1
                    || meshes[0][0][0].length != 1404) {
                throw new IllegalArgumentException("RawMeshes dimension is not correct");
            }
            float[][][][] scores = this.rawScores;
            if (scores.length != 1 || scores[0].length != 1 || scores[0][0].length != 1
                    || scores[0][0][0].length != 1) {
                throw new IllegalArgumentException("RawScores dimensions is not correct");
            }

            ZalleTixResult face;
            // The raw score passes through a sigmoid, so a raw 0 gives 0.5 and is kept, while a
            // raw -1 gives about 0.27 and is dropped.
            if (1.0f / ((float) Math.exp(-scores[0][0][0][0]) + 1.0f) < 0.5f) {
                face = null;
            } else {
                face = new ZalleTixResult();
                float[] coordinates = meshes[0][0][0];
                ArrayList<Landmark> landmarks = new ArrayList<>(468);
                // Coordinates are packed flat, so landmark i reads x, y and z at 3i, 3i + 1 and 3i
                // + 2.
                for (int index = 0; index < 468; index++) {
                    int offset = 3 * index;
                    float x = coordinates[offset];
                    float y = coordinates[offset + 1];
                    float z = coordinates[offset + 2];
                    Landmark landmark = new Landmark();
                    landmark.x = x;
                    landmark.y = y;
                    landmark.z = z;
                    landmarks.add(landmark);
                }

                // The same clamped crop used for inference is computed again, so the mapping
                // inverts exactly that crop.
                int cropLeft = (int) Math.max(cropRect.left, 0f);
                int cropTop = (int) Math.max(cropRect.top, 0f);
                int cropWidth = (int) Math.min(cropRect.width(), frameSize.getWidth() - cropLeft);
                int cropHeight = (int) Math.min(cropRect.height(), frameSize.getHeight() - cropTop);

                // map landmarks from model input space back to frame-relative coordinates
                for (Landmark landmark : landmarks) {
                    // With a crop 150 wide at left 125 in a 640-wide frame, x = 96 becomes 96 ×
                    // 150/192 = 75, plus 125 gives 200, divided by 640 gives 0.3125. z is scaled
                    // with the x scale and the frame width.
                    float x = landmark.x;
                    float scaleX = cropWidth / 192f;
                    landmark.x = (x * scaleX + cropLeft) / frameSize.getWidth();
                    landmark.y = (cropHeight / 192f * landmark.y + cropTop) / frameSize.getHeight();
                    landmark.z = (scaleX * landmark.z) / frameSize.getWidth();
                }

                face.landmarks = landmarks;
            }

            // Faces that fail the score check are left out, so faces may be empty.
            if (face != null) {
                faces.add(face);
            }
        }

        // One result is published for every detector result, even when it holds no faces.
        this.publishResult(results);
    }
}
