/*
 * Documented runtime annotation for fields or methods that carries one required string plus an
 * optional array of alternate strings, empty by default.
 */
package app.serial;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAlias {
    String value();
    String[] alternate() default {};
}
