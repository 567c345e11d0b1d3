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
import org.tensorflow.lite.d_2;

import app.detection.FaceDetector;
import app.endtrip.EndTripViewModel;
import ui.geometry.ModelInfo;

import tracking.Tracker;

import imageprocessing.NavHost;
import imageprocessing.TensorMetadata;

import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ops.ResizeOp;

import normalization.NormalizationOptions;

import org.tensorflow.lite.support.common.TensorOperator;

import cropping.CropOp;

import analysis.DetectionListener;
import analysis.ImageAnalyzer2;
import app.home.viewmodel.ResultListener;

import detectionmodel.Detection;
import detectionmodel.DetectionResult;
import detectionmodel.DetectorOptions;

import meshresult.ZalleTixResult;
import meshresult.ZalleTixResults;
import meshresult.Landmark;

/**
 * Runs the landmark model on a square crop around each face the face detector reports. The
 * detector calls back into this class in both of its listener roles.
 */
public final class ZalleTixDetector extends ImageAnalyzer2 implements DetectionListener, ResultListener {

    public final FaceDetector detector;
    public final NavHost graph;

    public final float[][][][] rawMeshes;
    public final float[][][][] rawScores;

    public final EndTripViewModel pool;
    public final Tracker tracker;

    public ZalleTixDetector(Context context, ModelInfo modelInfo) {
        super(context);

        DetectorOptions.Builder optionsBuilder = new DetectorOptions.Builder();
        optionsBuilder.maxNumberOfFaces = 1;
        optionsBuilder.minConfidence = 0.5f;
        DetectorOptions options = new DetectorOptions(optionsBuilder);
        int maxNumberOfFaces = options.maxNumberOfFaces;
        // A face limit must be positive or exactly -1. Zero and anything below -1 are rejected.
        // With the builder values set above, both checks always pass.
        if (maxNumberOfFaces == 0 || maxNumberOfFaces < -1) {
            throw new IllegalArgumentException(
                    "MaxNumberOfFaces must be greater than 0 or -1, maxNumberOfFaces: " + maxNumberOfFaces);
        }
        float minConfidence = options.minConfidence;
        if (minConfidence < 0.0f || minConfidence > 1.0f) {
            throw new IllegalArgumentException("MinConfidence must be between 0 and 1");
        }

        this.detector = new FaceDetector(context, options);
        // Both listeners point back here so that detector output reaches this class. close()
        // clears them again.
        this.detector.detectionListener = this;
        this.detector.resultListener = this;

        // model input is 192x192, pixel values scaled from 0..255
        NavHost.Builder graphBuilder = new NavHost.Builder();
        graphBuilder.add(new ResizeOp(192, 192));
        NormalizationOptions normalization = new NormalizationOptions(0f, 255f);
        graphBuilder.add(new NormalizeOp(normalization));
        this.graph = new NavHost(graphBuilder);

        // Output buffers take their size from the model's declared output shapes. run() later
        // insists on 1x1x1x1404 for meshes and 1x1x1x1 for scores.
        int[] meshShape = getOutputShape(0);
        this.rawMeshes = new float[meshShape[0]][meshShape[1]][meshShape[2]][meshShape[3]];

        int[] scoreShape = getOutputShape(1);
        this.rawScores = new float[scoreShape[0]][scoreShape[1]][scoreShape[2]][scoreShape[3]];

        this.pool = new EndTripViewModel(12);
        this.tracker = new Tracker();
    }

    @Override
    public final void close() {
        super.close();
        this.detector.close();
        this.detector.detectionListener = null;
        this.detector.resultListener = null;
    }

    @Override
    public final Object[] runModel(Object input) {
        // Input must be a Bitmap. It passes through the resize and normalize graph in order, and
        // the resulting float buffer is the model's only input.
        Bitmap bitmap = (Bitmap) input;
        TensorMetadata image = new TensorMetadata(DataType.FLOAT32);
        Object processed = image;
        image.load(bitmap);

        for (TensorOperator operator : (ArrayList<TensorOperator>) this.graph.operators) {
            processed = operator.apply(processed);
        }

        return new Object[]{((TensorMetadata) processed).getTensorBuffer().buffer};
    }

    @Override
    public final d_2.a_2 getOptions() {
        d_2.a_2 options = new d_2.a_2();
        options.a = -1;
        options.c = options.b = Boolean.TRUE;
        return options;
    }

    @Override
    public final String getModelName() {
        return "face_landmark.tflite";
    }

    @Override
    public final HashMap getOutputBuffers() {
        // Keys 0 and 1 must match the output indices passed to getOutputShape in the constructor.
        HashMap buffers = new HashMap<>();
        buffers.put(0, this.rawMeshes);
        buffers.put(1, this.rawScores);
        return buffers;
    }

    @Override
    public final void run(Object input) {
        // Detection boxes are relative to the bitmap, so each edge is scaled by the frame width or
        // height to get pixels.
        DetectionResult detectionResult = (DetectionResult) input;

        ZalleTixResults results = new ZalleTixResults();
        Bitmap bitmap = detectionResult.bitmap;
        Size imageSize = new Size(bitmap.getWidth(), bitmap.getHeight());
        ArrayList<ZalleTixResult> faces = new ArrayList<>();
        results.faces = faces;

        for (Detection detection : detectionResult.detections) {
            RectF relativeBox = detection.boundingBox;
            RectF box = new RectF();
            box.top = relativeBox.top * imageSize.getHeight();
            box.bottom = relativeBox.bottom * imageSize.getHeight();
            box.left = relativeBox.left * imageSize.getWidth();
            box.right = relativeBox.right * imageSize.getWidth();
            float centerX = box.centerX();
            float centerY = box.centerY();
            float width = box.width();
            float height = box.height();
            float cropCenterX = (width * 0.0f) + centerX;
            float cropCenterY = (height * 0.0f) + centerY;
            // The crop is a square whose side is 1.5 times the box's longer side, centred on the
            // box. A 100x80 box centred at (200,150) gives side 150 and the rect
            // (125,75)-(275,225).
            float cropSize = Math.max(width, height) * 1.5f;
            RectF cropRect = new RectF();
            float halfSize = cropSize / 2.0f;
            cropRect.left = cropCenterX - halfSize;
            cropRect.right = cropCenterX + halfSize;
            cropRect.top = cropCenterY - halfSize;
            cropRect.bottom = cropCenterY + halfSize;

            TensorMetadata image = new TensorMetadata(DataType.FLOAT32);
            Object processed = image;
            image.load(bitmap);
            ArrayList operators = new ArrayList<>();
            HashMap operatorIndices = new HashMap<>();
            operators.add(new CropOp(cropRect));

            String operatorName = CropOp.class.getName();

            if (!operatorIndices.containsKey(operatorName)) {
                operatorIndices.put(operatorName, new ArrayList<>());
            }

            ((List) operatorIndices.get(operatorName)).add(Integer.valueOf(operators.size() - 1));
            Collections.unmodifiableMap(operatorIndices);

            for (TensorOperator operator : (ArrayList<TensorOperator>) operators) {
                processed = operator.apply(processed);
            }

            // runInference refills the shared rawMeshes and rawScores. They must be read before
            // the next detection overwrites them.
            this.runInference(((TensorMetadata) processed).getBuffer());
            Size frameSize = new Size(bitmap.getWidth(), bitmap.getHeight());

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
            // The raw score is passed through a sigmoid, so a face is dropped exactly when that
            // value is negative. A value of 0 maps to 0.5 and is kept.
            if (1.0f / ((float) Math.exp(-scores[0][0][0][0]) + 1.0f) < 0.5f) {
                face = null;
            } else {
                face = new ZalleTixResult();
                float[] coordinates = meshes[0][0][0];
                ArrayList<Landmark> landmarks = new ArrayList<>(468);
                for (int index = 0; index < 468; index++) {
                    // Coordinates are interleaved x,y,z, so landmark i occupies slots 3i to 3i+2.
                    // Landmark 10, for example, reads slots 30, 31 and 32.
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

                // The crop is clamped to the frame: left and top are held at 0 or more, and width
                // and height never extend past the frame's right or bottom edge.
                int cropLeft = (int) Math.max(cropRect.left, 0f);
                int cropTop = (int) Math.max(cropRect.top, 0f);
                int cropWidth = (int) Math.min(cropRect.width(), frameSize.getWidth() - cropLeft);
                int cropHeight = (int) Math.min(cropRect.height(), frameSize.getHeight() - cropTop);

                // map landmarks from model input space back to frame-relative coordinates
                for (Landmark landmark : landmarks) {
                    float x = landmark.x;
                    float scaleX = cropWidth / 192f;
                    // Model coordinates are taken to span 0..192 across the crop. With crop width
                    // 150, left 125, frame width 640 and x=96, the result is (75+125)/640 =
                    // 0.3125.
                    landmark.x = (x * scaleX + cropLeft) / frameSize.getWidth();
                    landmark.y = (cropHeight / 192f * landmark.y + cropTop) / frameSize.getHeight();
                    // Depth uses the x scale and the frame width, so it stays in the same units as
                    // x.
                    landmark.z = (scaleX * landmark.z) / frameSize.getWidth();
                }

                face.landmarks = landmarks;
            }

            // Faces below the threshold are left out. The results can be empty and are still
            // published.
            if (face != null) {
                faces.add(face);
            }
        }

        this.publishResult(results);
    }
}
