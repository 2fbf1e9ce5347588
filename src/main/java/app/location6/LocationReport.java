/*
 * A protobuf-lite message type whose runtime behaviour is supplied through dynamicMethod rather
 * than generated accessors. A shared default instance is created and registered when the class
 * loads. Builders start from that instance, and the parser is built lazily from it on first
 * request.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class LocationReport extends GeneratedMessageLite<LocationReport, LocationReport.Builder> implements MessageLiteOrBuilder {

    public static final LocationReport DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked creation in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    public static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new LocationReport();
        // Registration lets the protobuf runtime find the default instance by class before any
        // builder or parser exists.
        GeneratedMessageLite.registerDefaultInstance(LocationReport.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LocationReport, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LocationReport.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationReport();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"", "", "", "", ""};
                LocationReport defInstance = LocationReport.DEFAULT_INSTANCE;
                return newMessageInfo(defInstance, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return LocationReport.DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = LocationReport.PARSER;
                if (parser == null) {
                    // The second read under the class lock stops two racing threads from each
                    // creating and storing a parser.
                    synchronized (LocationReport.class) {
                        parser = LocationReport.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            LocationReport.PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so build and parse never fail an
                // initialization check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // The initialized flag above is fixed, so a request to memoize it has nothing to
                // store.
                return null;
            default:
                throw new UnsupportedOperationException();
        }

    }
}
