/*
 * Finds the constraint validator class for one annotation type, given the class of the value being
 * validated.
 */
package app.validation6;

import java.lang.annotation.Annotation;

import validation.core.ConstraintValidator;

public interface ValidatorFactory<A extends Annotation> {
    Class<? extends ConstraintValidator<A, ?>> getValidatorClass(Class<?> cls);
}
