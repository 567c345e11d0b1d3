/*
 * Runtime field constraint carrying a required long value and a message that is empty by default.
 */
package validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Constraint
public @interface LongValue {
    String message() default "";

    long value();
}
