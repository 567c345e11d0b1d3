/*
 * Checks a Long field against the int list of an ArrayConstraint. initialize must run first: it
 * widens each allowed int to a boxed Long and builds the failure message from the field name and
 * array text, interpolated into the annotation's message. isValid then tests membership, letting
 * null through.
 */
package app.validation5;

import validation.ValidationMessages;

import app.process.StringStart;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.ArrayList;
import java.util.Arrays;

import validation.annotations.ArrayConstraint;
import validation.core.ConstraintValidator;

public final class LongListValidator implements ConstraintValidator<ArrayConstraint, Long>
{
    public String message;
    public ArrayList allowedLongs;

    public LongListValidator()
    {
    }

    @Override
    public void initialize(String fieldName, ArrayConstraint annotation) throws KfsValidationException
    {
        ArrayConstraint constraint = (ArrayConstraint) annotation;
        this.allowedLongs = new ArrayList();
        int[] intResults = constraint.intArr();
        int i = 0;

        for (int length = intResults.length; i < length; ++i)
        {
            // Widening matters because contains uses equals, and a boxed Integer never equals a
            // Long; e.g. intArr {7} stores 7L, so isValid(7L) is true.
            long longResult = (long) intResults[i];
            this.allowedLongs.add(Long.valueOf(longResult));
        }

        StringBuilder msgBuilder = StringStart.concat(fieldName, " must in intArr:");
        msgBuilder.append(Arrays.toString(constraint.intArr()));
        String constructedMsg = msgBuilder.toString();
        this.message =
                ValidationMessages.interpolate(constraint.message(),
                        constructedMsg);
    }

    @Override
    public String getMessage()
    {
        return this.message;
    }

    @Override
    public boolean isValid(Long arg)
    {
        // Null passes. A non-Long argument, Integer included, fails with
        // ClassCastException.
        Long longObj = (Long) arg;
        if (longObj == null)
        {
            return true;
        } else
        {
            // Only values within int range can match, since every stored entry came from an int.
            return this.allowedLongs.contains(longObj);
        }
    }
}
