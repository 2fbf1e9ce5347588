package app.location6;

public final class ExtensionSchemas{
    
    public static final ExtensionSchema LITE_SCHEMA = new ExtensionSchema();
    public static final CacheAdapter<?> EXTENSION_SCHEMA;
    
    // The full-runtime schema is loaded reflectively and stays null when that class is absent
    static {
        CacheAdapter<?> schema = null;
        try{
				Class<?> clz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
				schema = (CacheAdapter<?>) clz.getDeclaredConstructor().newInstance();
			  } catch (Exception e) {
			  }
        EXTENSION_SCHEMA = schema;
    }
    
}
