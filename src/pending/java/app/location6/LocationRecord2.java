/*
 * Defines a protobuf-lite message whose behaviour the generated runtime obtains through
 * dynamicMethod: new instances, builders, the field table, the shared default instance and the
 * parser. The repeated fields cells, wifis and bluetooths start as the shared empty list. The
 * static block registers DEFAULT_INSTANCE with the runtime.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LocationRecord2 extends GeneratedMessageLite<LocationRecord2, LocationRecord2.Builder> implements MessageLiteOrBuilder {
    public static final LocationRecord2 DEFAULT_INSTANCE = new LocationRecord2();
    public Charsets.ProtobufList<ConfigMessage> cells;
    public Charsets.ProtobufList<WifiInfo> wifis;
    public Charsets.ProtobufList<BluetoothInfo> bluetooths;

    public LocationRecord2() {
        cells = EmptyValue.EMPTY;
        wifis = EmptyValue.EMPTY;
        bluetooths = EmptyValue.EMPTY;
        Coordinate clientInfoDefault = Coordinate.DEFAULT_INSTANCE;
        Utf8Helper.Literal emptyBytes = Utf8Helper.processor;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        GeneratedMessageLite.DefaultInstanceBasedParser parser = null;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationRecord2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names interleaved with the element classes of message-typed repeated
                // fields; the runtime consumes them in order with the info string, so reordering
                // entries changes the schema.
                Object objects[] = {"baseInfo_", "cell_", ConfigMessage.class, "wifi_", WifiInfo.class, "bluetooth_", BluetoothInfo.class, "sensor_", "content_", "clientInfo_", "satStatus_", "", ValueMessage.class, "", ValueMessage.class, "", ValueMessage.class, "pressure_", "light_", "compass_", "extField_", "trace_", "lifeid_", "naviid_", "pathid_", "", "utcTick_", "naviType_"};
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The volatile PARSER is re-read under the class lock so concurrent first calls
                // share one parser.
                parser = PARSER;
                if (parser == null) {
                    synchronized (LocationRecord2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself initialized, so the matching set request keeps
                // no state and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        // Reached by any MethodToInvoke constant not handled above.
        throw new UnsupportedOperationException();
    }

    static {
        registerDefaultInstance(LocationRecord2.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LocationRecord2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
}
