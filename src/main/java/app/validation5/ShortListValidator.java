/*
 * Checks a Short field against the int list of an ArrayConstraint. initialize must run first: it
 * keeps the allowed values as boxed Integers and builds the failure message from the field name
 * and array text, interpolated into the annotation's message. isValid converts the Short to an
 * Integer before testing membership, and lets null through.
 */
package app.validation5;

import validation.ValidationMessages;

import app.process.StringStart;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.ArrayList;
import java.util.Arrays;

import validation.annotations.ArrayConstraint;
import validation.core.ConstraintValidator;

public final class ShortListValidator implements ConstraintValidator<ArrayConstraint, Short>
{
    public String message;
    public ArrayList allowedShorts;

    public ShortListValidator()
    {
    }

    @Override
    public void initialize(String fieldName, ArrayConstraint annotation) throws KfsValidationException
    {
        ArrayConstraint constraint = (ArrayConstraint) annotation;
        this.allowedShorts = new ArrayList();
        int[] intResults = constraint.intArr();
        int i = 0;

        for (int length = intResults.length; i < length; ++i)
        {
            int intVal = intResults[i];
            // Stored as Integer, not Short, so isValid has to convert its argument before looking
            // it up.
            this.allowedShorts.add(Integer.valueOf(intVal));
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
    public boolean isValid(Short arg)
    {
        Short shortObj = (Short) arg;
        if (shortObj == null)
        {
            return true;
        } else
        {
            // Short.equals(Integer) is always false, so the value is widened first; e.g. Short 3
            // becomes Integer 3 and matches an intArr entry of 3, while entries outside the short
            // range can never match.
            int asInt = (int) shortObj.shortValue();
            Integer shortAsInt = Integer.valueOf(asInt);
            return this.allowedShorts.contains(shortAsInt);
        }
    }
}
