/*
 * Runtime meta-annotation for annotation types; it marks itself and the field constraints, so
 * reflection can find them.
 */
package validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
@Constraint
public @interface Constraint {
}
