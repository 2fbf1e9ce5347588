/*
 * Runtime annotation on fields naming a database column and a type code that EntityDao maps by
 * reflection.
 */
package app.location6;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库字段注释
 */

 @Target({ ElementType.FIELD })
 @Retention(RetentionPolicy.RUNTIME)
 public @interface DbColumn
{
	int  fieldType();
	String fieldName();
}
