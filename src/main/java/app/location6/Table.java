/*
 * Marks a class, readable by reflection at run time, with a required table name and an
 * isSuperField flag that defaults to false.
 */
package app.location6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {
    boolean isSuperField() default false;

    String tableName();
}
