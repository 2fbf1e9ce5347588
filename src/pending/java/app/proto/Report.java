package app.proto;

import java.io.IOException;
import protobuf.ProtoMessage;
import protobuf.ProtoReader;

/**
 * Protobuf message read field by field.
 */
public final class Report extends ProtoMessage {

    public static final class Location extends ProtoMessage {
        public static class Venue extends ProtoMessage {
            public String name;
            public String address;
            public double latitude;
            public double longitude;
            public String url;
            public int rating;

            /**
             * Tags here are protobuf keys, (field << 3) | wireType. For example, 10 is field 1 as
             * length-delimited and 24 is field 3 as varint. Returning false leaves an unknown key
             * to the caller.
             */
            @Override
            public boolean mergeField(int t, ProtoReader i) {
                switch (t) {
                    case 10: name = i.readString(); return true;
                    case 18: address = i.readString(); return true;
                    // Key 24 carries wire type 0, but it is read with readDouble. A sender
                    // therefore has to use this same pairing.
                    case 24: latitude = i.readDouble(); return true;
                    case 32: longitude = i.readDouble(); return true;
                    case 42: url = i.readString(); return true;
                    case 48: rating = i.readInt32(); return true;
                }

                return false;
            }
        }

        public static final class Waypoint extends Venue {
            public int order;

            /**
             * These are the same keys as Venue, plus 56 (field 7, varint) for order. Because this
             * override does not call super, a key added to Venue also has to be added here.
             */
            @Override
            public final boolean mergeField(int t, ProtoReader i) {
                switch (t) {
                    case 56: order = i.readInt32(); return true;
                    case 42: url = i.readString(); return true;
                    case 48: rating = i.readInt32(); return true;
                    case 32: longitude = i.readDouble(); return true;
                    case 24: latitude = i.readDouble(); return true;
                    case 18: address = i.readString(); return true;
                    case 10: name = i.readString(); return true;
                }

                return false;
            }
        }

        public double latitude;
        public double longitude;
        public double altitude;
        public String label;
        public Waypoint origin;
        public Waypoint destination;
        public Venue first;
        public Venue second;
        public int kind;

        @Override
        public final boolean mergeField(int tag, ProtoReader input) throws IOException {
            switch (tag) {
                case 8: latitude = input.readDouble(); return true;
                case 16: longitude = input.readDouble(); return true;
                case 24: altitude = input.readDouble(); return true;
                case 34: label = input.readString(); return true;
                // A repeated origin replaces the earlier one with a new Waypoint and does not
                // merge into it.
                case 42: {
                    int limit = readNestedMessage(input);
                    Waypoint value = new Waypoint();
                    value.mergeFrom(input);
                    origin = value;
                    popLimit(limit, input);
                    return true;
                }
                case 50: {
                    int limit = readNestedMessage(input);
                    Waypoint value = new Waypoint();
                    value.mergeFrom(input);
                    destination = value;
                    popLimit(limit, input);
                    return true;
                }
                case 58: {
                    int limit = readNestedMessage(input);
                    Venue value = new Venue();
                    value.mergeFrom(input);
                    first = value;
                    popLimit(limit, input);
                    return true;
                }
                case 66: {
                    int limit = readNestedMessage(input);
                    Venue value = new Venue();
                    value.mergeFrom(input);
                    second = value;
                    popLimit(limit, input);
                    return true;
                }
                case 72: kind = input.readInt32(); return true;
            }

            // Unknown keys are not skipped here; the caller receives false.
            return false;
        }
    }

    public static final class Account extends ProtoMessage {
        /**
         * Only key 26 (field 3) is kept. The other keys listed are read and then dropped so that
         * the stream moves past them, and any remaining key returns false.
         */
        public static final class Label extends ProtoMessage {
            public String text;

            @Override
            public final boolean mergeField(int tag, ProtoReader input) {
                switch (tag) {
                    case 10:
                    case 18:
                    case 58:
                    case 66:
                    case 74:
                    case 82:
                        input.readString();
                        return true;
                    case 26: text = input.readString(); return true;
                    case 32:
                    case 40:
                    case 48:
                        input.readInt32();
                        return true;
                    // Key 122 is field 15, length-delimited. It is read as a byte array and then
                    // discarded.
                    case 122: input.readByteArray(); return true;
                }

                return false;
            }
        }

        public String name;
        public String email;
        public String phone;
        public String address;
        public String city;
        public String region;
        public String postalCode;
        public String country;
        public java.util.ArrayList<Label> tags = new java.util.ArrayList<>();
        public String website;
        public String company;
        public String role;

        @Override
        public final boolean mergeField(int tag, ProtoReader input) throws IOException {
            switch (tag) {
                case 10: name = input.readString(); return true;
                case 18: email = input.readString(); return true;
                // Field 3 and field 11 (key 90) are consumed but not stored.
                case 26: input.readString(); return true;
                case 34: phone = input.readString(); return true;
                case 42: address = input.readString(); return true;
                case 50: city = input.readString(); return true;
                case 58: region = input.readString(); return true;
                case 66: postalCode = input.readString(); return true;
                case 74: country = input.readString(); return true;
                case 82: {
                    // tags can be set to null from outside, so it is created again before the
                    // first add.
                    if (tags == null) {
                        tags = new java.util.ArrayList<>();
                    }

                    int limit = readNestedMessage(input);
                    Label value = new Label();
                    value.mergeFrom(input);
                    tags.add(value);
                    popLimit(limit, input);
                    return true;
                }
                case 90: input.readString(); return true;
                case 98: website = input.readString(); return true;
                case 106: company = input.readString(); return true;
                case 114: role = input.readString(); return true;
            }

            // Any unrecognised key is skipped and reported as handled, so mergeField never returns
            // false for this message.
            input.skipField(tag);
            return true;
        }
    }

    public static final class Options extends ProtoMessage {
        public int mode;
        public int level;
        public int limit;
        public int retries;
        public byte[] payload;

        @Override
        public final boolean mergeField(int tag, ProtoReader input) {
            switch (tag) {
                case 8: mode = input.readInt32(); return true;
                case 16: level = input.readInt32(); return true;
                case 24: limit = input.readInt32(); return true;
                // Field 4 (key 32), field 5 (key 42) and field 7 (key 56) are read only to move
                // past them.
                case 32: input.readInt32(); return true;
                case 42: input.readString(); return true;
                // retries is zigzag-decoded with readSInt32, so a sender has to encode it as
                // sint32.
                case 48: retries = input.readSInt32(); return true;
                case 56: input.readInt64(); return true;
                case 98: payload = input.readByteArray(); return true;
            }

            input.skipField(tag);
            return true;
        }
    }

    public static final class KeyValue extends ProtoMessage {
        public String key;
        public String value;

        @Override
        public final boolean mergeField(int tag, ProtoReader input) {
            switch (tag) {
                case 10: key = input.readString(); return true;
                case 18: value = input.readString(); return true;
            }

            input.skipField(tag);
            return true;
        }
    }

    public static final class Backoff extends ProtoMessage {
        /**
         * These defaults stay in place unless the matching key arrives. A value of 0 on the wire
         * therefore replaces them with 0.
         */
        public long initialDelay = 1L;
        public long maxDelay = 2L;
        public int multiplier = 3;

        @Override
        public final boolean mergeField(int tag, ProtoReader input) {
            switch (tag) {
                // The fields are longs but are read as int32, so values are limited to the int
                // range and then widened.
                case 8: initialDelay = input.readInt32(); return true;
                case 16: maxDelay = input.readInt32(); return true;
                case 24: multiplier = input.readInt32(); return true;
            }

            input.skipField(tag);
            return true;
        }
    }

    public static final class Toggle extends ProtoMessage {
        public boolean enabled;
        public String reason;

        @Override
        public final boolean mergeField(int tag, ProtoReader input) {
            switch (tag) {
                case 8: enabled = input.readBool(); return true;
                case 18: reason = input.readString(); return true;
            }

            input.skipField(tag);
            return true;
        }
    }

    public Account header;
    public KeyValue config;
    public Options settings;
    public Toggle info;
    public java.util.ArrayList<Location> entries;
    public java.util.ArrayList<Backoff> groups = new java.util.ArrayList<>();
    public byte[] trailer = new byte[0];

    /**
     * Top-level fields: keys 8 and 18 are consumed and dropped, and each 26 or 66 adds one element
     * to groups or entries. The singular nested fields are replaced each time they arrive.
     */
    @Override
    public final boolean mergeField(int tag, ProtoReader input) throws IOException {
        switch (tag) {
            case 8: input.readInt32(); return true;
            case 18: input.readString(); return true;
            case 26: {
                if (groups == null) {
                    groups = new java.util.ArrayList<>();
                }

                int limit = readNestedMessage(input);
                Backoff value = new Backoff();
                value.mergeFrom(input);
                groups.add(value);
                popLimit(limit, input);
                return true;
            }
            case 34: {
                int limit = readNestedMessage(input);
                Account value = new Account();
                value.mergeFrom(input);
                header = value;
                popLimit(limit, input);
                return true;
            }
            case 42: {
                int limit = readNestedMessage(input);
                KeyValue value = new KeyValue();
                value.mergeFrom(input);
                config = value;
                popLimit(limit, input);
                return true;
            }
            case 50: {
                int limit = readNestedMessage(input);
                Options value = new Options();
                value.mergeFrom(input);
                settings = value;
                popLimit(limit, input);
                return true;
            }
            case 58: {
                int limit = readNestedMessage(input);
                Toggle value = new Toggle();
                value.mergeFrom(input);
                info = value;
                popLimit(limit, input);
                return true;
            }
            case 66: {
                // entries starts out null and is created only when the first key 66 arrives. A
                // report that has no locations leaves it null.
                if (entries == null) {
                    entries = new java.util.ArrayList<>();
                }

                int limit = readNestedMessage(input);
                Location value = new Location();
                value.mergeFrom(input);
                entries.add(value);
                popLimit(limit, input);
                return true;
            }
            // trailer is replaced by the most recent field 15 and stays an empty array if that
            // field never arrives.
            case 122: trailer = input.readByteArray(); return true;
        }

        // Any other key is skipped, so unknown fields in a report never stop the parse.
        input.skipField(tag);
        return true;
    }

}
