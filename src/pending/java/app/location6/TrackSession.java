/*
 * Protobuf lite message with three repeated fields, history cells and two lists of location
 * points, whose dynamicMethod hook supplies instances, builders, field metadata, the default
 * instance and the parser. Construction points every list at the shared empty list, so a new
 * message starts with no entries; the registered default instance is what Builder and the parser
 * start from.
 */
package app.location6;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TrackSession extends GeneratedMessageLite<TrackSession, TrackSession.Builder> implements MessageLiteOrBuilder {
    public Internal.ProtobufList<HistoryCell> historyCells_;
    public Internal.ProtobufList<LocationPoint> trackPoints_;
    public Internal.ProtobufList<LocationPoint> hisLocCtx_;

    public TrackSession() {
        ByteString.LiteralByteString empty = ByteString.EMPTY;
        // All three fields share the single EMPTY_LIST object rather than each getting a list of
        // its own.
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        historyCells_ = emptyList;
        trackPoints_ = emptyList;
        hisLocCtx_ = emptyList;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackSession();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Each repeated message field here is followed by its element class, so
                // historyCells_ maps to HistoryCell while trackPoints_ and hisLocCtx_ both map to
                // LocationPoint; the first three names have no class entry.
                Object[] objects = new Object[]{
                        "serverContext_", "clientContext_", "upContent_", "historyCells_",
                        app.location6.HistoryCell.class, "trackPoints_", app.location6.LocationPoint.class,
                        "hisLocCtx_", app.location6.LocationPoint.class
                };
                String info = "";
                return newMessageInfo(defaultInstance, info, objects);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // PARSER is volatile, so a parser published inside the lock is seen fully built by
                // threads that read it here without locking.
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (app.location6.TrackSession.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            PARSER = parser;
                        }

                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<app.location6.TrackSession, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(defaultInstance);
        }

    }

    public static final app.location6.TrackSession defaultInstance;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

    static {
        defaultInstance = new TrackSession();

        GeneratedMessageLite.registerDefaultInstance(app.location6.TrackSession.class, defaultInstance);
    }
}
