/*
 * Protobuf-lite message type whose behaviour is handed to the GeneratedMessageLite runtime. A
 * static block creates and registers one shared default instance. dynamicMethod answers each
 * runtime request by case number: a new message, a new builder, the field layout, the default
 * instance or a parser. Builders start from the default instance. The parser is built once on
 * first request and then reused.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AreaModelConfig extends GeneratedMessageLite<AreaModelConfig, AreaModelConfig.Builder> implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final AreaModelConfig DEFAULT_INSTANCE;

    static {
        AreaModelConfig defaultInstance = new AreaModelConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AreaModelConfig.class, defaultInstance);
    }

    public AreaModelConfig() {
        ProtobufList<Object> emptyList = ProtobufList.EMPTY_LIST;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AreaModelConfig, AreaModelConfig.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(AreaModelConfig.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        // Case numbers come from EnumSwitchMap.methodToInvokeMap indexed by the enum ordinal, not
        // from the enum order itself.
        switch (EnumSwitchMap.methodToInvokeMap[method.ordinal()]) {
            case 1:
                return new AreaModelConfig();
            case 2:
                return new AreaModelConfig.Builder();
            case 3:
                // The runtime reads field layout from this array, where each message class follows
                // the name of the field it types.
                Object[] objects = new Object[]{"algorithmName_", "areaLevel_", "modelData_", ModelData.class, "yawRejectList_",
                        YawRejectInfo.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // PARSER is volatile and is read again inside the lock, so concurrent first calls
                // still build at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AreaModelConfig.class) {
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
                // Any value the map yields outside 1 to 7 throws UnsupportedOperationException.
                throw new UnsupportedOperationException();
        }
    }
}
