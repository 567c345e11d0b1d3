/*
 * Decides face placement, distance and head turn from a LandmarkPoint's nullable coordinates by
 * comparing them with fixed thresholds. Each predicate returns a boolean and logs the values or
 * the outcome it found. Most return false when the value they need is null, but where a value is
 * read through Intrinsics.checkNotNull a null one throws NullPointerException instead, as in
 * isFaceInside, isFaceTooFar and the checks on the landmarks object itself.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.util;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.sdk.modules.selfie.pose_estimation.model.LandmarkPoint;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public final class PoseEstimationKt {
    /**
     * False when noseZ is null or below -0.4388898; for example -0.5 gives false and -0.3 gives
     * true.
     */
    public static final boolean isDepthEnough(LandmarkPoint landmarks) {
        Intrinsics.checkNotNullParameter(landmarks, "landmarks");
        if (landmarks.getNoseZ() == null) {
            return false;
        }
        Float noseZ = landmarks.getNoseZ();
        if ((noseZ != null ? noseZ.floatValue() : 0.0d) < -0.4388898) {
            LogInstrumentation.d("NOSE Z", "" + landmarks.getNoseZ());
            return false;
        }
        return true;
    }

    /**
     * True when the magnitude of topZ exceeds 1.7 times that of bottomZ; for topZ -0.34 and
     * bottomZ 0.1, 0.34 > 0.17 gives true.
     */
    public static final boolean isDown(LandmarkPoint landmarks) {
        Intrinsics.checkNotNull(landmarks);
        if (landmarks.getTopZ() != null && landmarks.getBottomZ() != null) {
            Float topZ = landmarks.getTopZ();
            Intrinsics.checkNotNull(topZ);
            double top = Math.abs(topZ.floatValue());
            Float bottomZ = landmarks.getBottomZ();
            Intrinsics.checkNotNull(bottomZ);
            if (top > Math.abs(bottomZ.floatValue()) * 1.7) {
                LogInstrumentation.d("isDown", "topZ: " + Math.abs(landmarks.getTopZ().floatValue()));
                LogInstrumentation.d("isDown", "bottomZ: " + Math.abs(landmarks.getBottomZ().floatValue()));
                LogInstrumentation.d("rotation", "DOWN: ");
                return true;
            }
        }
        return false;
    }

    /**
     * The early false needs all six listed values to be null; otherwise rightX, leftX, topY and
     * bottomY are read in turn and one that is null throws. Inside means rightX < 0.95, leftX >
     * 0.12, topY > 0.2 and bottomY < 0.95.
     */
    public static final boolean isFaceInside(LandmarkPoint landmarks) {
        Intrinsics.checkNotNullParameter(landmarks, "landmarks");
        if (landmarks.getRightX() == null && landmarks.getRightY() == null && landmarks.getLeftX() == null && landmarks.getNoseZ() == null && landmarks.getTopY() == null && landmarks.getBottomY() == null) {
            return false;
        }
        LogInstrumentation.d("TAG", "landmarks.rightX: " + landmarks.getRightX());
        LogInstrumentation.d("TAG", "landmarks.rightY: " + landmarks.getRightY());
        LogInstrumentation.d("Z_POINTS", "landmarks.rightZ: " + landmarks.getRightZ());
        LogInstrumentation.d("LEFT", "landmarks.leftX: " + landmarks.getLeftX());
        LogInstrumentation.d("Z_POINTS", "landmarks.left: " + landmarks.getLeftZ());
        LogInstrumentation.d("TAG", "landmarks.noseZ: " + landmarks.getNoseZ());
        LogInstrumentation.d("TAG", "landmarks.topY: " + landmarks.getTopY());
        LogInstrumentation.d("TAG", "landmarks.bottomY: " + landmarks.getBottomY());
        LogInstrumentation.d("TOP_BOTTOM", "topZ: " + landmarks.getTopZ());
        LogInstrumentation.d("TOP_BOTTOM", "bottomZ: " + landmarks.getBottomZ());
        Float rightX = landmarks.getRightX();
        Intrinsics.checkNotNull(rightX);
        if (rightX.floatValue() < 0.95f) {
            Float leftX = landmarks.getLeftX();
            Intrinsics.checkNotNull(leftX);
            if (leftX.floatValue() > 0.12f) {
                Float topY = landmarks.getTopY();
                Intrinsics.checkNotNull(topY);
                if (topY.floatValue() > 0.2f) {
                    Float bottomY = landmarks.getBottomY();
                    Intrinsics.checkNotNull(bottomY);
                    if (bottomY.floatValue() < 0.95f) {
                        LogInstrumentation.d("TAG", "isHeadInside: You are inside of the area");
                        return true;
                    }
                }
            }
        }
        LogInstrumentation.d("TAG", "isHeadInside: You are NOT inside of the area");
        return false;
    }

    public static final boolean isFaceTooClose(LandmarkPoint landmarks) {
        Intrinsics.checkNotNullParameter(landmarks, "landmarks");
        // Uses the magnitude of noseZ, so -0.15 and 0.15 both count as too close, while -0.1 does
        // not.
        return landmarks.getNoseZ() != null && Math.abs(landmarks.getNoseZ().floatValue()) > 0.12f;
    }

    /**
     * Only runs when noseZ is present; a vertical span under 0.2 counts as too far, for example
     * topY 0.4 and bottomY 0.55 give 0.15 and true. A null topY or bottomY throws.
     */
    public static final boolean isFaceTooFar(LandmarkPoint landmarks) {
        Intrinsics.checkNotNullParameter(landmarks, "landmarks");
        if (landmarks.getNoseZ() != null) {
            Float topY = landmarks.getTopY();
            Intrinsics.checkNotNull(topY);
            float distanceFaceToMaxHeight = topY.floatValue();
            Float bottomY = landmarks.getBottomY();
            Intrinsics.checkNotNull(bottomY);
            float distanceFaceToMinHeight = bottomY.floatValue();
            if (Math.abs(distanceFaceToMaxHeight - distanceFaceToMinHeight) < 0.2f) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for a negative rightZ; a null rightZ gives false.
     */
    public static final boolean isLeft(LandmarkPoint landmarks) {
        Intrinsics.checkNotNull(landmarks);
        if (landmarks.getRightZ() != null) {
            Float rightZ = landmarks.getRightZ();
            Intrinsics.checkNotNull(rightZ);
            if (rightZ.floatValue() < 0.0f) {
                LogInstrumentation.d("rotation", "LEFT: ");
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of isLeft, using leftZ: a negative value gives true and null gives false.
     */
    public static final boolean isRight(LandmarkPoint landmarks) {
        Intrinsics.checkNotNull(landmarks);
        if (landmarks.getLeftZ() != null) {
            Float leftZ = landmarks.getLeftZ();
            Intrinsics.checkNotNull(leftZ);
            if (leftZ.floatValue() < 0.0f) {
                LogInstrumentation.d("rotation", "RIGHT: ");
                return true;
            }
        }
        return false;
    }

    /**
     * Needs topZ above zero and bottomZ below zero at the same time; for example topZ 0.05 with
     * bottomZ -0.02 gives true.
     */
    public static final boolean isUp(LandmarkPoint landmarks) {
        Intrinsics.checkNotNull(landmarks);
        if (landmarks.getTopZ() != null && landmarks.getBottomZ() != null) {
            Float topZ = landmarks.getTopZ();
            Intrinsics.checkNotNull(topZ);
            if (topZ.floatValue() > 0.0f) {
                Float bottomZ = landmarks.getBottomZ();
                Intrinsics.checkNotNull(bottomZ);
                if (bottomZ.floatValue() < 0.0f) {
                    LogInstrumentation.d("rotation", "UP: ");
                    return true;
                }
            }
        }
        return false;
    }
}
