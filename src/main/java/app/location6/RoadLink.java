/*
 * Protobuf-lite message type whose runtime calls dynamicMethod to get new instances, builders,
 * field layout and a parser. All of these are tied to one default instance, which is registered
 * when the class loads.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RoadLink extends GeneratedMessageLite<RoadLink, RoadLink.Builder> implements MessageLiteOrBuilder {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<RoadLink> parser;
    public static final RoadLink DEFAULT_INSTANCE = new RoadLink();

    // Protobuf-lite method dispatch for this message
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RoadLink();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The object array gives the field names the runtime uses to map this message's
                // fields to its layout.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "lat_", "lon_", "radius_", "linkid_",
                        "", "", "score_", "hdLink_", "", "",
                        "laneIdx_", "laneScore_", "speed_", "dir_", "",
                        "movingStatus_", "formway_", "linkType_", "roadClass_", "ownership_"
                });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile field is copied to a local, so the fast path reads it once; the
                // second check under the class lock means the parser is built at most once.
                GeneratedMessageLite.DefaultInstanceBasedParser<RoadLink> p = parser;
                if (p == null) {
                    synchronized (RoadLink.class) {
                        p = parser;
                        if (p == null) {
                            parser = p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return p;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so building and parsing never fail a
                // required-field check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing needs storing, because the initialized answer above is constant.
                return null;
            default:
                // Any other MethodToInvoke value is rejected.
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoadLink, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Each builder starts from the shared default instance.
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        // Registration lets the protobuf runtime find the default instance from the class alone.
        GeneratedMessageLite.registerDefaultInstance(RoadLink.class, DEFAULT_INSTANCE);
    }
}
