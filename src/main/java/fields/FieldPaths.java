package fields;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the paths be read by reflection; it applies only to fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldPaths {

    /**
     * The list of paths for the field.
     *
     * @return list of paths.
     */
    String[] paths() default {};
}
