/*
 * Small static helpers that wrap config lookups, protobuf tag sizing, string slicing and
 * BigInteger arithmetic; the instance doubles as a Tasks success continuation that ignores its
 * input.
 */
package ai.amani.lib_image_cropper;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.internal.TargetConfig;

import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.math.BigInteger;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class UtilityHelpers implements SuccessContinuation {

    public static String getConfigString(ReadableConfig configRepository) {
        return (String) configRepository.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
    }

    public static String putConfigString(TargetConfig configKeys, String valueIfMissing) {
        return configKeys.getTargetName(valueIfMissing);
    }

    /**
     * Evaluates (newMax - newMin) * regularValue + correctionFactor; for example 10, 2, 0.5, 1
     * gives 8 * 0.5 + 1 = 5.
     */
    public static float scaleValue(float newMax, float newMin, float regularValue, float correctionFactor) {
        return (newMax - newMin) * regularValue + correctionFactor;
    }

    /**
     * Adds the encoded byte size of a protobuf tag for field number index to the other three
     * operands.
     */
    public static int computeSizeSum(int index, int offsetX, int offsetY, int r_type) {
        return CodedOutputStream.computeTagSize(index) + offsetX + offsetY + r_type;
    }

    /**
     * indexOf(int) looks for the character with code start and returns -1 when absent, so the
     * slice then begins at separatorIndex - 1; for "a=b", '=' and 1 it gives "b".
     */
    public static String substringAfterChar(int start, int separatorIndex, String value) {
        return value.substring(value.indexOf(start) + separatorIndex);
    }

    /**
     * Computes a * (b1 + part1); for example 3, 4, 2 gives 2 * 7 = 14.
     */
    public static BigInteger multiplyAddLong(long part1, BigInteger b1, BigInteger a) {
        return a.multiply(b1.add(BigInteger.valueOf(part1)));
    }

    public UtilityHelpers() {}

    @Override
    public Task then(Object obj) {
        // The fetch response is not read; the continuation completes with no value.
        return Tasks.forResult(null);
    }
}
