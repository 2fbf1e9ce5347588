package app.location6;

public final class LocationReport extends GeneratedMessageLite<LocationReport, LocationReport.Builder> implements MessageOrBuilder {

    public static final LocationReport DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.Parser PARSER;

    static {
        DEFAULT_INSTANCE = new LocationReport();
        GeneratedMessageLite.registerDefaultInstance(LocationReport.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.MessageBuilder<LocationReport, Builder> implements MessageOrBuilder {
        public Builder() {
            super(LocationReport.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LocationReport();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"", "", "", "", ""};
                LocationReport defInstance = LocationReport.DEFAULT_INSTANCE;
                return new RawMessageInfo(defInstance, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return LocationReport.DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.Parser parser = LocationReport.PARSER;
                if (parser == null) {
                    synchronized (LocationReport.class) {
                        parser = LocationReport.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.Parser<>();
                            LocationReport.PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }

    }
}
