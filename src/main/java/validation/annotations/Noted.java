/*
 * Runtime field constraint holding a message, empty by default, readable reflectively on annotated
 * fields.
 */
package validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Constraint
public @interface Noted {
    String message() default "";
}
