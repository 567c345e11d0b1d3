/*
 * Runtime field constraint with a required int max and an int min that defaults to 0.
 */
package validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Constraint
public @interface IntBound {
    int max();

    int min() default 0;
}
