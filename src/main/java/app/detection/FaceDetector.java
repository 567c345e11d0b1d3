/*
 * Runs a face detection model on a worker thread and turns its raw output into face boxes with six
 * keypoints each. The constructor builds a fixed grid of anchors, sizes the output arrays from the
 * model's output shapes and starts the thread; callers hand frames in through setCurrentFrame.
 * Each pass takes the latest frame and calls runInference, with runModel preparing the input and
 * getOutputBuffers offering rawBoxes and rawScores as outputs. It then decodes scores and boxes
 * against the anchors, merges overlapping boxes by score-weighted averaging and keeps at most the
 * face limit. Finally it maps coordinates back to the frame's aspect ratio and publishes a
 * DetectionResult.
 */
package app.detection;

import org.tensorflow.lite.support.image.TensorImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.tensorflow.lite.DataType;

import analysis.ImageAnalyzer2;

import detection.Anchor;
import detection.Detection;
import detection.DetectionOptions;
import detection.DetectionResult;
import detection.DetectorConfig;

import org.tensorflow.lite.Interpreter;

import processing.Preprocessor;
import processing.RankComparator;
import processing.ScoreComparator;

/**
 * The anchor list and options are set once in the constructor; the worker thread reads them
 * together with the two output arrays.
 */
public final class FaceDetector extends ImageAnalyzer2<DetectionResult> implements Runnable {

    /**
     * volatile so a frame set from another thread is seen by the worker, which reads it once per
     * pass.
     */
    public volatile Bitmap inputBitmap;

    /** The frame to analyse next; the worker keeps analysing the latest one set. */
    public void setCurrentFrame(Bitmap bitmap) {
        this.inputBitmap = bitmap;
    }

    public Bitmap getCurrentFrame() {
        return inputBitmap;
    }
    /**
     * runModel asks it for a processor sized to each frame.
     */
    public final Preprocessor preprocessor = new Preprocessor();
    /**
     * Decoding indexes anchors by box number, so their order has to match the rows of the box
     * output.
     */
    public final ArrayList<Anchor> anchors;
    public final DetectionOptions options;
    /**
     * Sized from output tensors 0 and 1; run accepts only shapes [1][896][16] for boxes and
     * [1][896][1] for scores.
     */
    public final float[][][] rawBoxes;
    public final float[][][] rawScores;

    public FaceDetector(Context context, DetectorConfig aOptions) {
        super(context);

        // Strides 8, 16, 16 and 16; layers of equal stride share one grid, giving a 16 x 16 and an
        // 8 x 8 grid for a 128-pixel input.
        int numLayers = 4;
        ArrayList<Integer> strides = new ArrayList<>(numLayers);
        strides.add(8);
        strides.add(16);
        strides.add(16);
        strides.add(16);
        int interpolatedScaleAspectRatio = 1;
        ArrayList<Double> aspectRatios = new ArrayList<>(interpolatedScaleAspectRatio);
        aspectRatios.add(1.0);
        ArrayList<Integer> fixedAnchorSizeW = new ArrayList<>();
        ArrayList<Integer> fixedAnchorSizeH = new ArrayList<>();

        // Scales rise linearly from minScale at layer 0 to maxScale at the last layer.
        double minScale = 0.1484375;
        double maxScale = 0.75;
        double offsetX = 0.5;
        double offsetY = 0.5;

        if (numLayers != strides.size()) {
            throw new IllegalArgumentException("Strides size must equal to NumLayers");
        }
        ArrayList<Anchor> anchors = new ArrayList<>();
        int layerId = 0;
        while (layerId < numLayers) {
            ArrayList<Double> anchorHeight = new ArrayList<>();
            ArrayList<Double> anchorWidth = new ArrayList<>();
            ArrayList<Double> aspectRatiosTmp = new ArrayList<>();
            ArrayList<Double> scalesTmp = new ArrayList<>();

            // Layers that share the same stride are merged into one grid
            int lastSameStrideLayer = layerId;
            // Consumes every consecutive layer with the stride of layerId; the outer loop then
            // jumps layerId past them.
            while (lastSameStrideLayer < strides.size()
                && strides.get(lastSameStrideLayer).equals(strides.get(layerId))) {
                // With four layers, layer k gets 0.1484375 + 0.6015625 * k / 3, e.g. layer 3 gets
                // 0.75.
                double scale =
                    strides.size() == 1
                        ? (minScale + maxScale) * 0.5
                        : minScale + (maxScale - minScale) * 1.0 * lastSameStrideLayer / (strides.size() - 1.0F);
                {
                    for (int aspectRatioId = 0; aspectRatioId < aspectRatios.size(); ++aspectRatioId) {
                        aspectRatiosTmp.add(aspectRatios.get(aspectRatioId));
                        scalesTmp.add(scale);
                    }
                    double scaleNext;
                    if (lastSameStrideLayer == strides.size() - 1) {
                        scaleNext = 1.0;
                    } else {
                        scaleNext =
                            strides.size() == 1
                                ? (minScale + maxScale) * 0.5
                                : minScale + (maxScale - minScale) * 1.0 * lastSameStrideLayer
                                / (strides.size() - 1.0F);
                    }
                    // Each layer adds one entry per aspect ratio plus one extra of ratio 1, so
                    // with one aspect ratio a layer contributes 2 entries.
                    scalesTmp.add(Math.sqrt(scale * scaleNext));
                    aspectRatiosTmp.add(1.0);
                }
                lastSameStrideLayer++;
            }
            // Heights and widths follow scale / sqrt(ratio) and scale * sqrt(ratio), but only
            // their count is used below: it sets how many anchors each grid cell gets.
            for (int i = 0; i < aspectRatiosTmp.size(); ++i) {
                double ratioSqrts = Math.sqrt(aspectRatiosTmp.get(i));
                anchorHeight.add(scalesTmp.get(i) / ratioSqrts);
                anchorWidth.add(scalesTmp.get(i) * ratioSqrts);
            }
            int featureMapHeight = 0;
            int featureMapWidth = 0;
            // fixedAnchorSizeW is empty, so the grid side is ceil(128 / stride): 16 for stride 8
            // and 8 for stride 16.
            if (fixedAnchorSizeW.size() > 0) {
                featureMapWidth = fixedAnchorSizeW.get(layerId);
                featureMapHeight = fixedAnchorSizeH.get(layerId);
            } else {
                int targetSize = 128;
                double stride = (1.0 * targetSize) / strides.get(layerId);
                featureMapWidth = (int) Math.ceil(stride);
                featureMapHeight = (int) Math.ceil(stride);
            }
            // Anchors go in by row, then column, then anchor id, centred at ((x + 0.5) / size, (y
            // + 0.5) / size); stride 8 gives 16 * 16 * 2 = 512 and the merged stride-16 layers 8 *
            // 8 * 6 = 384, 896 in all, the count run checks for.
            for (int y = 0; y < featureMapWidth; ++y) {
                for (int x = 0; x < featureMapHeight; ++x) {
                    for (int anchorId = 0; anchorId < anchorWidth.size(); ++anchorId) {
                        float xCenter = (float) ((x + offsetX) * 1.0D
                            / (float) featureMapHeight);
                        float yCenter = (float) ((y + offsetY) * 1.0D
                            / (float) featureMapWidth);
                        // Fixed anchor size
                        anchors.add(new Anchor(xCenter, yCenter, 1.0f, 1.0f));
                    }
                }
            }
            layerId = lastSameStrideLayer;
        }
        this.anchors = anchors;

        // The face limit and score threshold are passed to DetectionOptions and read back in run
        // as maxFaces and minScore.
        double minSuppressionThreshold = aOptions.scoreThreshold;
        this.options = new DetectionOptions(aOptions.faceLimit, minSuppressionThreshold);

        // Output 0 is the box data and output 1 the scores, the same keys getOutputBuffers uses.
        int[] shapeRawBoxes = getOutputShape(0);
        rawBoxes =
            new float[shapeRawBoxes[0]][shapeRawBoxes[1]][shapeRawBoxes[2]];

        int[] shapeRawScores = getOutputShape(1);
        rawScores =
            new float[shapeRawScores[0]][shapeRawScores[1]][shapeRawScores[2]];

        LinkedList<Runnable> preprocessingQueue = new LinkedList<>();
        ReentrantReadWriteLock q_rw_lock = new ReentrantReadWriteLock();
        // Started last so the worker sees every field above already assigned; it runs until
        // interpreter becomes null.
        new Thread(this).start();
    }

    @Override
    public final String getModelName() {
        return "face_detection_short_range.tflite";
    }

    @Override
    public final Interpreter.Options getOptions() {
        // A thread count of -1 leaves the choice to the runtime; fp16 math and NNAPI are allowed
        // where the device supports them.
        Interpreter.Options tfliteOptions = new Interpreter.Options();
        tfliteOptions.setNumThreads(-1);
        tfliteOptions.setAllowFp16PrecisionForFp32(true);
        tfliteOptions.setUseNNAPI(true);
        return tfliteOptions;
    }

    @Override
    public final Object[] runModel(Object yourInput) {
        Bitmap input = (Bitmap) yourInput;
        // The bitmap is loaded as a FLOAT32 image and run through a processor built for this
        // frame's width and height; the result is the model's only input.
        TensorImage processBuffer = new TensorImage(DataType.FLOAT32);
        processBuffer.load(input);
        TensorImage tensorBuffer = preprocessor.createProcessor(input.getWidth(), input.getHeight()).process(processBuffer);
        Object buffer = tensorBuffer.getBuffer();
        return new Object[]{buffer};
    }

    @Override
    public final HashMap<Integer, Object> getOutputBuffers() {
        // The same two arrays are handed out for every frame, so each inference overwrites the
        // previous results.
        HashMap<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, rawBoxes);
        outputs.put(1, rawScores);
        return outputs;
    }

    @Override
    public final void run() {
        // The loop ends once interpreter is null; an exception thrown below also ends the thread,
        // since run catches none of them.
        while (interpreter != null) {
            // Read once into a local so the whole pass works on one frame even if setCurrentFrame
            // is called meanwhile.
            final Bitmap frame = inputBitmap;
            if (frame != null) {
                runInference(frame);
                final int inputWidth = frame.getWidth();
                final int inputHeight = frame.getHeight();

                // Detections are built fresh each pass, so the in-place edits below touch nothing
                // from earlier frames.
                ArrayList<Detection> detections = new ArrayList<>();
                final Size originalImageSize = new Size(inputWidth, inputHeight);

                final ArrayList<Anchor> anchorsList = this.anchors;

                int numBoxes;
                DetectionOptions o = options;
                float minSuppressionThreshold = o.minScore;
                int maxNumFaces = o.maxFaces;
                {
                    // Any shape other than [1][896][16] for boxes or [1][896][1] for scores falls
                    // through to one of the throws after these checks.
                    if (rawBoxes.length == 1) {
                        numBoxes = rawBoxes[0].length;
                        if (numBoxes == 896 && rawBoxes[0][0].length == 16) {
                            if (rawScores.length == 1) {
                                numBoxes = rawScores[0].length;
                                if (numBoxes == 896 && rawScores[0][0].length == 1) {
                                    // maxNumFaces must be -1 (no limit) or positive; 0 and values
                                    // below -1 throw.
                                    if (!(maxNumFaces == 0 || maxNumFaces < -1)) {
                                        // pass1 holds one score per box, indexed like the rows of
                                        // rawBoxes.
                                        ArrayList<Float> pass1 = new ArrayList<>(numBoxes);
                                        for (int i = 0; i < numBoxes; ++i) {
                                            float score0 = rawScores[0][i][0];
                                            // Clamp the logit before applying the sigmoid.
                                            if (score0 < -100.0) {
                                                score0 = (float) -100.0;
                                            }
                                            if (score0 > 100.0) {
                                                score0 = (float) 100.0;
                                            }
                                            // Sigmoid of the clamped logit: a logit of 2 gives 1 /
                                            // (e^-2 + 1) = 0.881.
                                            score0 = 1.0f / ((float) Math.exp(-score0) + 1.0f);
                                            // Keep scores strictly positive.
                                            if (score0 > Float.MIN_VALUE) pass1.add(score0);
                                            else pass1.add(Float.MIN_VALUE);
                                        }
                                        for (int boxId = 0; boxId < numBoxes; ++boxId) {
                                            // Only boxes scoring at least the threshold are
                                            // decoded.
                                            if (!(pass1.get(boxId) < minSuppressionThreshold)) {
                                                float decodedBox[] = new float[16];
                                                float boxes[][] = rawBoxes[0];
                                                float boxe[] = boxes[boxId];
                                                // Each row holds a centre x, centre y, width and
                                                // height, then six x, y keypoint pairs, all in units
                                                // of the 128-pixel input.
                                                float boxXCenter = boxe[0];
                                                float boxYCenter = boxe[1];
                                                float boxWidth = boxe[2];
                                                float boxHeight = boxe[3];
                                                // Offsets are divided by 128, scaled by the anchor
                                                // size (1.0 here) and added to the anchor centre,
                                                // giving fractions of the input; an anchor centre of
                                                // 0.53125 with a raw x of 12.8 gives 0.63125.
                                                boxXCenter =
                                                    boxXCenter / 128.0f * anchorsList.get(boxId).width + anchorsList.get(boxId).xCenter;
                                                boxYCenter =
                                                    boxYCenter / 128.0f * anchorsList.get(boxId).height + anchorsList.get(boxId).yCenter;

                                                boxHeight = boxHeight / 128.0f * anchorsList.get(boxId).height;
                                                boxWidth = boxWidth / 128.0f * anchorsList.get(boxId).width;

                                                // decodedBox keeps ymin, xmin, ymax, xmax in slots 0
                                                // to 3 and the keypoint pairs in 4 to 15.
                                                decodedBox[0] = boxYCenter - boxHeight / 2.0f;
                                                decodedBox[1] = boxXCenter - boxWidth / 2.0f;
                                                decodedBox[2] = boxYCenter + boxHeight / 2.0f;
                                                decodedBox[3] = boxXCenter + boxWidth / 2.0f;

                                                // Keypoints are decoded like the centre, with no
                                                // width or height term.
                                                for (int j = 0; j < 6; ++j) {
                                                    int originOffset = 4 + j * 2;
                                                    int predictOffsetX = 4 + j * 2;
                                                    int predictOffsetY = 4 + j * 2 + 1;
                                                    float keypointX = rawBoxes[0][boxId][predictOffsetX];
                                                    float keypointY = rawBoxes[0][boxId][predictOffsetY];
                                                    keypointX =
                                                        keypointX / 128.0f * anchorsList.get(boxId).width + anchorsList.get(boxId).xCenter;
                                                    keypointY =
                                                        keypointY / 128.0f * anchorsList.get(boxId).height + anchorsList.get(boxId).yCenter;

                                                    decodedBox[originOffset] = keypointX;
                                                    decodedBox[originOffset + 1] = keypointY;
                                                }
                                                float score = pass1.get(boxId);
                                                final ArrayList<PointF> keypoints = new ArrayList<>();

                                                // index runs 4, 6, ..., 14, giving six points.
                                                for (int index = 4; index < 15; index += 2) {
                                                    keypoints.add(new PointF(decodedBox[index], decodedBox[index + 1]));
                                                }

                                                // RectF takes left, top, right, bottom, so the x and
                                                // y bounds are read back from decodedBox in that
                                                // order.
                                                detections.add(new Detection(score, new RectF(
                                                    decodedBox[1],
                                                    decodedBox[0],
                                                    decodedBox[3],
                                                    decodedBox[2]), keypoints));
                                            }
                                        }
                                        if (detections.size() != 0) {
                                            ArrayList<Detection> remainingDetections = new ArrayList<>();
                                            ArrayList<Detection> selectedDetections = new ArrayList<>();
                                            ArrayList<Detection> overlappingDetections = new ArrayList<>();
                                            // After sorting with ScoreComparator, the first entry
                                            // leads each round of merging.
                                            Collections.sort(detections, new ScoreComparator());

                                            while (!detections.isEmpty()) {
                                                final int detectionsSize = detections.size();
                                                overlappingDetections.clear();
                                                remainingDetections.clear();
                                                Detection d = detections.get(0);

                                                // Every remaining detection, d included, is compared
                                                // with d; IoU above 0.3 puts it in d's group, the
                                                // rest wait for a later round.
                                                for (Detection detection : detections) {
                                                    // Intersection over union with the first detection.
                                                    final RectF intersection = new RectF(
                                                        Math.max(detection.box.left, d.box.left),
                                                        Math.max(detection.box.top, d.box.top),
                                                        Math.min(detection.box.right, d.box.right),
                                                        Math.min(detection.box.bottom, d.box.bottom));
                                                    float intersectionValue;
                                                    final float w = Math.max(0 , intersection.right - intersection.left);
                                                    final float h = Math.max(0 , intersection.bottom - intersection.top);
                                                    final float intersectionArea = w * h;
                                                    final float unionArea =
                                                        (detection.box.right - detection.box.left) * (detection.box.bottom - detection.box.top)
                                                            + (d.box.right - d.box.left) * (d.box.bottom - d.box.top)
                                                            - intersectionArea;
                                                    // A box of zero area gives 0 / 0 = NaN, which fails
                                                    // the test and leaves even d in remainingDetections.
                                                    intersectionValue = intersectionArea / unionArea;

                                                    if (intersectionValue > 0.3F) {
                                                        overlappingDetections.add(detection);
                                                    } else remainingDetections.add(detection);
                                                }
                                                if (!overlappingDetections.isEmpty()) {
                                                    // Computes a weighted average of the overlapping detections.
                                                    RectF averageRectF = new RectF();
                                                    // The keypoint count follows d, six for every
                                                    // detection built above.
                                                    ArrayList<PointF> avgKeyPoints = new ArrayList<>(d.keypoints.size());
                                                    for (int i = 0; i < d.keypoints.size(); i++) {
                                                        avgKeyPoints.add(new PointF());
                                                    }
                                                    // Scores are the weights: boxes scoring 0.9 and 0.6
                                                    // with left edges 0.2 and 0.3 merge to a left edge
                                                    // of (0.18 + 0.18) / 1.5 = 0.24 and a score of 1.5 /
                                                    // 2 = 0.75.
                                                    float totalWeight = 0;
                                                    for (Detection detection : overlappingDetections) {
                                                        final float weight = detection.score;
                                                        totalWeight += weight;

                                                        averageRectF.top += detection.box.top * weight;
                                                        averageRectF.bottom += detection.box.bottom * weight;
                                                        averageRectF.left += detection.box.left * weight;
                                                        averageRectF.right += detection.box.right * weight;
                                                        for (int i = 0; i < avgKeyPoints.size(); i++) {
                                                            avgKeyPoints.get(i).x += detection.keypoints.get(i).x * detection.score;
                                                            avgKeyPoints.get(i).y += detection.keypoints.get(i).y * detection.score;
                                                        }
                                                    }
                                                    averageRectF.top /= totalWeight;
                                                    averageRectF.bottom /= totalWeight;
                                                    averageRectF.left /= totalWeight;
                                                    averageRectF.right /= totalWeight;

                                                    for (int i = 0; i < avgKeyPoints.size(); i++) {
                                                        avgKeyPoints.get(i).x = avgKeyPoints.get(i).x / totalWeight;
                                                        avgKeyPoints.get(i).y = avgKeyPoints.get(i).y / totalWeight;
                                                    }

                                                    d = new Detection(
                                                        totalWeight / overlappingDetections.size(),
                                                        averageRectF,
                                                        avgKeyPoints);
                                                }
                                                // One detection, merged or not, is kept per round.
                                                selectedDetections.add(d);

                                                // If nothing joined d's group, as in the NaN case,
                                                // the list would never shrink, so the loop stops;
                                                // the remaining detections are then not selected.
                                                if (detectionsSize == remainingDetections.size()) {
                                                    break;
                                                }
                                                detections.clear();
                                                detections.addAll(remainingDetections);
                                            }
                                            // The merged list replaces the raw one for the limit
                                            // and mapping steps.
                                            detections = selectedDetections;
                                        }

                                        List<Detection> finalDetections = detections;
                                        // Keep only the best maxNumFaces detections; -1 keeps all.
                                        if (maxNumFaces != -1 && finalDetections.size() != 0) {
                                            Collections.sort(
                                                finalDetections,
                                                new RankComparator());
                                            // subList is a view of the sorted list holding its
                                            // first min entries.
                                            final int min = Math.min(maxNumFaces, finalDetections.size());
                                            finalDetections = finalDetections.subList(0, min);
                                        }

                                        // Map finalDetections back to original image coordinates.
                                        if (originalImageSize.getWidth() != originalImageSize.getHeight()) {
                                            float xOffset;
                                            float yOffset;
                                            float widthRatio;
                                            float heightRatio;
                                            // Portrait frames: x loses a centred margin of (1 - w
                                            // / h) / 2 and is stretched by h / w; a 480 x 640
                                            // frame gives xOffset 0.125 and ratio 1.333, so 0.125
                                            // maps to 0 and 0.875 to 1.
                                            if (originalImageSize.getWidth() < originalImageSize.getHeight()) {
                                                xOffset =
                                                    (1
                                                        - ((float) originalImageSize.getWidth()
                                                        / (float) originalImageSize.getHeight()))
                                                        / 2.0f;
                                                yOffset = 0.0f;
                                                widthRatio =
                                                    (float) originalImageSize.getHeight()
                                                        / (float) originalImageSize.getWidth();
                                                heightRatio = 1.0f;
                                            } else {
                                                // Landscape frames apply the same mapping to y, with
                                                // width and height swapped.
                                                xOffset = 0.0f;
                                                yOffset =
                                                    (1
                                                        - ((float) originalImageSize.getHeight()
                                                        / (float) originalImageSize.getWidth()))
                                                        / 2.0f;
                                                widthRatio = 1.0f;
                                                heightRatio =
                                                    (float) originalImageSize.getWidth()
                                                        / (float) originalImageSize.getHeight();
                                            }
                                            // Boxes and keypoints are changed in place and stay
                                            // fractions of the frame size rather than pixels.
                                            for (int i = 0; i < finalDetections.size(); ++i) {
                                                finalDetections.get(i).box.left =
                                                    (finalDetections.get(i).box.left - xOffset) * widthRatio;
                                                finalDetections.get(i).box.right =
                                                    (finalDetections.get(i).box.right - xOffset) * widthRatio;
                                                finalDetections.get(i).box.top =
                                                    (finalDetections.get(i).box.top - yOffset) * heightRatio;
                                                finalDetections.get(i).box.bottom =
                                                    (finalDetections.get(i).box.bottom - yOffset) * heightRatio;

                                                // Update keypoints.
                                                for (int j = 0; j < finalDetections.get(i).keypoints.size(); ++j) {
                                                    finalDetections.get(i).keypoints.get(j).x -= xOffset;
                                                    finalDetections.get(i).keypoints.get(j).x *= widthRatio;
                                                    finalDetections.get(i).keypoints.get(j).y -= yOffset;
                                                    finalDetections.get(i).keypoints.get(j).y *= heightRatio;
                                                }
                                            }
                                        }

                                        // continue skips the dimension throws after the nested
                                        // checks, which the successful path would otherwise reach.
                                        publishResult(new DetectionResult(finalDetections, frame));
                                        continue;
                                    } else {
                                        throw new IllegalArgumentException(
                                            "MaxNumberOfFaces must be greater than 0 or -1");
                                    }
                                }
                            }
                            throw new IllegalArgumentException("RawScores dimensions is not correct");
                        }
                    }
                    throw new IllegalArgumentException("RawBoxes dimensions is not correct");
                }
            } else try {
                // With no frame the worker polls every 100 ms; an interrupt calls stop() instead
                // of leaving the loop directly.
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                stop();
            }
        }
    }
}
