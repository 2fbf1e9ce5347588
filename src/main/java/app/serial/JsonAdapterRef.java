/*
 * Runtime annotation for types or fields that names a class in value and carries a nullSafe flag,
 * which is true unless set otherwise.
 */
package app.serial;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapterRef {
    boolean nullSafe() default true;
    Class<?> value();
}
