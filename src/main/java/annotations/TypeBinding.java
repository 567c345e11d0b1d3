/*
 * Runtime-visible annotation binding a type or field to a Class value, with a nullSafe flag that
 * defaults to true.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeBinding {
    boolean nullSafe() default true;

    Class<?> value();
}
