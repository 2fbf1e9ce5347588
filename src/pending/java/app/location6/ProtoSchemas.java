/*
 * Holds two map field schemas created once at class load: liteSchema always, and fullSchema only
 * if com.google.protobuf.MapFieldSchemaFull can be loaded and instantiated by reflection,
 * otherwise null.
 */
package app.location6;

public final class ProtoSchemas {

    static {
        MapFieldSchema messageSchema = null;
        try {
            messageSchema = (MapFieldSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }

        fullSchema = messageSchema;
        liteSchema = new MapFieldSchemaLite();
    }

    public static final MapFieldSchemaLite liteSchema;
    public static final MapFieldSchema fullSchema;
}
