/*
 * Checks that a Long field stays at or below the maximum given by its LongValue annotation;
 * initialize must run first to set the bound and the error message that getMessage returns.
 */
package validation5;

import validation.ValidationMessages;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

import validation.annotations.LongValue;
import validation.core.ConstraintValidator;

public final class LongMaxValueValidator implements ConstraintValidator<LongValue, Long> {
    public long maxValue;
    public String message;

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final void initialize(String field, LongValue annotation) throws KfsValidationException {
        LongValue longValue = (LongValue) annotation;
        this.message = ValidationMessages.buildMessage(longValue, field);
        this.maxValue = longValue.value();
    }

    @Override
    public final boolean isValid(Long value) {
        Long l = (Long) value;
        // Null counts as valid, and the bound is inclusive: with maxValue 10, a value of 10
        // compares to 0 and passes, while 11 fails.
        return l == null || l.compareTo(Long.valueOf(this.maxValue)) <= 0;
    }
}
