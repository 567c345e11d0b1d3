/*
 * Applies a LongValue annotation's maximum to Integer fields, holding the bound as a long;
 * initialize sets the bound and the message and must run before isValid.
 */
package validation5;

import validation.ValidationMessages;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

import validation.annotations.LongValue;
import validation.core.ConstraintValidator;

public final class MaxValueValidator implements ConstraintValidator<LongValue, Integer> {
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
    public final boolean isValid(Integer value) {
        Integer num = (Integer) value;
        // A bound at or above the int range accepts every Integer
        return num == null || this.maxValue >= 2147483647L || num.compareTo(Integer.valueOf(Integer.parseInt("" + this.maxValue))) <= 0;
    }
}
