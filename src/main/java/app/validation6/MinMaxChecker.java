/*
 * Checks that an IntRangeWithMessage annotation describes a usable range: both bounds must be
 * non-negative and max must not be below min. Equal bounds pass, for example min 3 and max 3,
 * while min 5 with max 2 throws.
 */
package app.validation6;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation.annotations.IntRangeWithMessage;

public final class MinMaxChecker {
    public static void validate(IntRangeWithMessage model) throws KfsValidationException {
        int min = model.min();
        int max = model.max();
        if (min < 0) {
            throw new KfsValidationException("min can't be negative");
        } else if (max < 0) {
            throw new KfsValidationException("max can't be negative");
        } else if (max < min) {
            throw new KfsValidationException("max should be bigger than min");
        }
    }
}
