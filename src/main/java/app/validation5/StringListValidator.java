/*
 * Checks a String field against the string list of an ArrayConstraint. initialize must run first:
 * it wraps strArr as allowedStrings and builds the failure message from the field name and array
 * text, interpolated into the annotation's message. isValid then tests membership, letting null
 * through.
 */
package app.validation5;

import validation.ValidationMessages;

import app.process.StringStart;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.Arrays;
import java.util.List;

import validation.annotations.ArrayConstraint;
import validation.core.ConstraintValidator;

public final class StringListValidator implements ConstraintValidator<ArrayConstraint, String>
{
    public String message;
    public List<String> allowedStrings;

    public StringListValidator()
    {
    }

    @Override
    public void initialize(String fieldName, ArrayConstraint annotation) throws KfsValidationException
    {
        ArrayConstraint constraint = (ArrayConstraint) annotation;
        // Arrays.asList gives a fixed-size list backed by the annotation's array rather than a
        // copy.
        this.allowedStrings =
                Arrays.asList(constraint.strArr());
        StringBuilder msgBuilder = StringStart.concat(fieldName, " must in strArr:");
        msgBuilder.append(Arrays.toString(constraint.strArr()));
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
    public boolean isValid(String arg)
    {
        // Null passes. A non-String argument fails with ClassCastException.
        String strVal = (String) arg;
        if (strVal == null)
        {
            return true;
        } else
        {
            // Uses String.equals, so case and whitespace must match exactly; an empty strArr
            // rejects every non-null string.
            return this.allowedStrings.contains(strVal);
        }
    }
}
