/*
 * Checks an Integer field against the int list of an ArrayConstraint. initialize must run first:
 * it boxes each allowed int into allowedInts and builds the failure message from the field name
 * and the array's text, interpolated into the annotation's message. isValid then tests membership
 * and lets null through.
 */
package app.validation5;

import validation.ValidationMessages;

import app.process.StringStart;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.ArrayList;
import java.util.Arrays;

import validation.annotations.ArrayConstraint;
import validation.core.ConstraintValidator;

public final class IntListValidator implements ConstraintValidator<ArrayConstraint, Integer>
{
    public String message;
    public ArrayList allowedInts;

    public IntListValidator()
    {
    }

    @Override
    public void initialize(String fieldName, ArrayConstraint annotation) throws KfsValidationException
    {
        ArrayConstraint constraint = (ArrayConstraint) annotation;
        this.allowedInts = new ArrayList();
        int[] intResults = constraint.intArr();
        int i = 0;

        // An empty intArr leaves the list empty, so every non-null value fails; duplicates are
        // stored twice without changing the outcome.
        for (int length = intResults.length; i < length; ++i)
        {
            int value = intResults[i];
            this.allowedInts.add(Integer.valueOf(value));
        }

        StringBuilder errMsg = StringStart.concat(fieldName, " must in intArr:");
        // Arrays.toString renders the array as, for example, "[1, 2]" for {1, 2}.
        errMsg.append(Arrays.toString(constraint.intArr()));
        String msg = errMsg.toString();
        this.message =
                ValidationMessages.interpolate(constraint.message(), msg);
    }

    @Override
    public String getMessage()
    {
        return this.message;
    }

    @Override
    public boolean isValid(Integer arg)
    {
        // An argument of another type fails with ClassCastException. Null passes, so an
        // absent value is never rejected.
        Integer integer = (Integer) arg;
        if (integer == null)
        {
            return true;
        } else
        {
            // contains uses Integer.equals, so matching is by numeric value, not identity.
            return this.allowedInts.contains(integer);
        }
    }
}
