package app.map;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table an entity class is stored in, and whether the superclass's ColumnInfo fields
 * are stored too; kept at runtime so SqlEntityStore can read it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableInfo {

    String name();

    boolean includeSuperclass();
}
