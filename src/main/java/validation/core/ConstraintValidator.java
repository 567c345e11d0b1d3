package validation.core;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

/**
 * Checks one field value against one constraint annotation. A is the constraint annotation and T
 * the type of value it validates; the registry reads T from the implemented interface to pick the
 * validator for a field's type.
 */
public interface ConstraintValidator<A extends Annotation, T> {

    /**
     * Reads the constraint's parameters and builds the message for the named field. Throws when
     * the annotation's parameters cannot be used.
     */
    void initialize(String fieldName, A annotation) throws KfsValidationException;

    /**
     * The message reported when isValid fails.
     */
    String getMessage();

    boolean isValid(T value);
}
