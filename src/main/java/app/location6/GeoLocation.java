/*
 * Protobuf lite message class whose behaviour comes through the framework's dynamicMethod hook,
 * which hands out new instances and builders, the field-name table for the message info, the
 * shared default instance and a lazily created parser. The default instance is built and
 * registered with GeneratedMessageLite during class initialization, and both Builder and the
 * parser are constructed from it.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GeoLocation extends GeneratedMessageLite<GeoLocation, GeoLocation.Builder> implements MessageLiteOrBuilder {

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GeoLocation();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names passed to newMessageInfo together with the info string; the
                // framework reads them by position, so their order matters.
                Object[] objects = new Object[]{
                        "lon_", "lat_", "confidence_", "scenes_", "",
                        "building_", "block_", "area_", "scode_"
                };
                String info = "";
                return newMessageInfo(defaultInstance, info, objects);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    // Double-checked creation: the unlocked read covers the common case, and the
                    // second read under the class lock stops two threads from each creating a
                    // parser.
                    synchronized (app.location6.GeoLocation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = parser;
                        }

                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reported as 1 whatever the contents, so the message always counts as
                // initialized; the matching SET case ignores its arguments.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<app.location6.GeoLocation, Builder> implements MessageLiteOrBuilder {

        public Builder() {
            super(defaultInstance);
        }

    }

    public static final app.location6.GeoLocation defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

    static {
        defaultInstance = new GeoLocation();

        GeneratedMessageLite.registerDefaultInstance(app.location6.GeoLocation.class, defaultInstance);
    }
}
