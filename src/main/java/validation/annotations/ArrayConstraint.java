/*
 * Runtime-visible field constraint holding optional int and string arrays plus a message, all
 * empty when omitted.
 */
package validation.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Constraint
public @interface ArrayConstraint {
    int[] intArr() default {};

    String message() default "";

    String[] strArr() default {};
}
