/*
 * Annotation kept at run time on fields, giving each a name and an integer index for reflection to
 * read.
 */
package app.fieldmap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface IndexedField {
    String name();

    int index();
}
