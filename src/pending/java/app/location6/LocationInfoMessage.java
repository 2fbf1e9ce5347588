/*
 * Protobuf-lite message type driven by the GeneratedMessageLite runtime through dynamicMethod.
 * That method maps each runtime request through MessageSwitch.methodToInvokeMap to a case: a new
 * message, a new builder, the field layout, the shared default instance, a lazily built parser, or
 * one of two constant answers. The static block registers the one default instance, and builders
 * copy from it.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LocationInfoMessage extends GeneratedMessageLite<LocationInfoMessage, LocationInfoMessage.Builder> implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final LocationInfoMessage DEFAULT_INSTANCE;

    static {
        LocationInfoMessage defaultInstance = new LocationInfoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LocationInfoMessage.class, defaultInstance);
    }

    public LocationInfoMessage() {
        ProtobufList<Object> emptyList = ProtobufList.EMPTY_LIST;
        ByteString.LiteralByteString defaultBoundary = ByteString.EMPTY;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LocationInfoMessage, LocationInfoMessage.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Reading DEFAULT_INSTANCE triggers the outer class's static block first, so the
            // builder never starts from an unset default.
            super(LocationInfoMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        // Case numbers follow MessageSwitch.methodToInvokeMap indexed by ordinal, not the enum's
        // own order.
        switch (MessageSwitch.methodToInvokeMap[method.ordinal()]) {
            case 1:
                return new LocationInfoMessage();
            case 2:
                return new LocationInfoMessage.Builder();
            case 3:
                // The runtime reads field layout from this array; GeoLocation and SemanticInfo
                // follow the list fields whose elements they type.
                Object[] objects = new Object[]{"code_", "", "locations_", GeoLocation.class, "rgeoInfo_", "indoor_", "",
                        "control_", "semanticsList_", SemanticInfo.class, "lifeid_", "", "extField_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and rechecked inside the class lock, so racing first calls
                // still share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LocationInfoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                // Any mapped value outside 1 to 7 throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
