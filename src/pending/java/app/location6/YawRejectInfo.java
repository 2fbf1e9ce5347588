/*
 * Lite protobuf message served through dynamicMethod: the runtime asks it for new instances,
 * builders, schema info, the default instance and a parser. The static block registers
 * DEFAULT_INSTANCE so the runtime can find it by class.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class YawRejectInfo extends GeneratedMessageLite<YawRejectInfo, YawRejectInfo.Builder> implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public final static YawRejectInfo DEFAULT_INSTANCE = new YawRejectInfo();

    static {
        GeneratedMessageLite.registerDefaultInstance(YawRejectInfo.class, DEFAULT_INSTANCE);
    }

    public YawRejectInfo() {
        EmptyValue<Object> empty = EmptyValue.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return dispatch(method);
    }

    public final Object dispatch(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        // Case numbers come from EnumSwitchMap's ordinal table, not the enum order directly; any
        // value mapped to another number throws UnsupportedOperationException.
        switch (EnumSwitchMap.METHOD_TO_INVOKE_ORDINAL[methodToInvoke.ordinal()]) {
            case 1:
                return new YawRejectInfo();
            case 2:
                return new YawRejectInfo.Builder();
            case 3:
                // The object array names the fields, with PointInfo following points_, for the
                // runtime to build the schema from.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "name_", "points_", PointInfo.class, "categoryIds_"});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: the second read under the class
                // lock keeps concurrent first calls from each making their own parser.
                Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (YawRejectInfo.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<YawRejectInfo, YawRejectInfo.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(YawRejectInfo.DEFAULT_INSTANCE);
        }
    }
}
