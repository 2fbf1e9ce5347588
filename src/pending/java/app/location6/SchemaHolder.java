/*
 * Holds two process-wide schema objects built at class load: liteSchema directly, and fullSchema
 * by reflectively constructing a named class, which stays null when that class is absent or cannot
 * be built.
 */
package app.location6;

public final class SchemaHolder {
    public static final Processor fullSchema = allocateSchema();
    public static final ErrorReporter2 liteSchema = new ErrorReporter2();

    private static Processor allocateSchema() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (Processor) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
