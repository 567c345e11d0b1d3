/*
 * Runtime field constraint whose min defaults to 0 and max to Integer.MAX_VALUE, with an optional
 * message that is empty by default.
 */
package validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Constraint
public @interface IntRangeWithMessage {
    int max() default Integer.MAX_VALUE;

    String message() default "";

    int min() default 0;
}
