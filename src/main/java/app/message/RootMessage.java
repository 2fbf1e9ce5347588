/*
 * Decodes a tree of protobuf-style messages from a CodedInputStream, keeping selected fields and
 * discarding the rest. Each parseField switches on the full tag, so a case constant carries field
 * number and wire type (26 is field 3, wire type 2). Length-delimited children are read by
 * pushLimit, a fresh child's mergeFrom and popLimit, in that order. Repeated children are appended
 * to lists, and a singular child is replaced by each later occurrence. Unknown tags are skipped by
 * parseField itself or, where it returns false, by the mergeFrom loop.
 */
package app.message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import protobuf.CodedInputStream;

public final class RootMessage extends Message2 {
    public Metadata metadata;
    public Stats stats;
    public Pair2 pair;
    /**
     * GeoPoint entries from field 8; starts null and is created on the first entry, unlike
     * timings.
     */
    public ArrayList points;
    /**
     * Timing entries from field 3, appended in wire order.
     */
    public ArrayList timings = new ArrayList();
    public Flag flag;
    /**
     * Field 15 bytes; stays an empty array rather than null when the field is absent.
     */
    public byte[] payload = new byte[0];

    @Override
    public final boolean parseField(int tag, CodedInputStream input) throws IOException {
        // Tags 8 and 18 (fields 1 and 2) are read only to advance the stream; their values are
        // dropped.
        switch (tag) {
            case 8:
                input.readInt32();
                return true;
            case 18:
                input.readString();
                return true;
            case 26:
                // Recreates the list if it was set to null; three field-3 entries on the wire end
                // as three Timing objects in order.
                int limit = Message2.pushLimit(input);
                if (this.timings == null)
                    this.timings = new ArrayList();
                Message2 timing = new Timing();
                timing.mergeFrom(input);
                this.timings.add(timing);
                // Must get the limit returned by the matching pushLimit; restoring it lets this
                // loop go on reading fields after the nested bytes.
                Message2.popLimit(limit, input);
                return true;
            case 34:
                limit = Message2.pushLimit(input);
                Metadata metadata = new Metadata();
                metadata.mergeFrom(input);
                this.metadata = metadata;
                Message2.popLimit(limit, input);
                return true;
            case 42:
                limit = Message2.pushLimit(input);
                Pair2 pair2 = new Pair2();
                pair2.mergeFrom(input);
                this.pair = pair2;
                Message2.popLimit(limit, input);
                return true;
            case 50:
                limit = Message2.pushLimit(input);
                Stats stats = new Stats();
                stats.mergeFrom(input);
                this.stats = stats;
                Message2.popLimit(limit, input);
                return true;
            case 58:
                limit = Message2.pushLimit(input);
                Flag flag = new Flag();
                flag.mergeFrom(input);
                this.flag = flag;
                Message2.popLimit(limit, input);
                return true;
            case 66:
                limit = Message2.pushLimit(input);
                if (this.points == null)
                    this.points = new ArrayList();
                GeoPoint geoPoint = new GeoPoint();
                geoPoint.mergeFrom(input);
                this.points.add(geoPoint);
                Message2.popLimit(limit, input);
                return true;
            case 122:
                this.payload = input.readByteArray();
                return true;
        }
        // Every path in this method returns true, so unknown root tags are skipped here and
        // mergeFrom's skipField fallback is not reached.
        input.skipField(tag);
        return true;
    }

    public static final class Flag extends Message2 {
        public boolean enabled;

        public String label;

        @Override
        public final boolean parseField(int tag, CodedInputStream input) {
            // Tag 8 is field 1 as a varint bool and tag 18 is field 2; tag 18 breaks out to the
            // string read after the switch.
            switch (tag) {
                case 8:
                    this.enabled = input.readBool();
                    return true;
                case 18:
                    break;
                default:
                    input.skipField(tag);
                    return true;
            }
            this.label = input.readString();
            return true;
        }
    }

    public static final class Metadata extends Message2 {
        public String author;
        public String category;
        /**
         * Repeated field 10 of MetadataEntry children, appended in wire order.
         */
        public ArrayList entries = new ArrayList();
        public String homepage;
        public String keywords;
        public String license;
        public String maintainer;
        public String source;
        public String summaryText;
        public String tagline;
        public String title;
        public String version;

        @Override
        public final boolean parseField(int tag, CodedInputStream input) throws IOException {
            // String tags are 8 times n plus 2 for field n, so 10 through 114 cover fields 1 to
            // 14; fields 3 and 11 are read and dropped, and field 10 (tag 82) breaks out to the
            // nested-entry code below.
            switch (tag) {
                default:
                    input.skipField(tag);
                    return true;
                case 10:
                    this.title = input.readString();
                    return true;
                case 18:
                    this.author = input.readString();
                    return true;
                case 26:
                case 90:
                    input.readString();
                    return true;
                case 34:
                    this.source = input.readString();
                    return true;
                case 42:
                    this.version = input.readString();
                    return true;
                case 50:
                    this.license = input.readString();
                    return true;
                case 58:
                    this.homepage = input.readString();
                    return true;
                case 66:
                    this.maintainer = input.readString();
                    return true;
                case 74:
                    this.summaryText = input.readString();
                    return true;
                case 98:
                    this.tagline = input.readString();
                    return true;
                case 106:
                    this.keywords = input.readString();
                    return true;
                case 114:
                    this.category = input.readString();
                    return true;
                case 82:
                    break;
            }
            // The same push, merge and pop sequence as the root's repeated fields.
            int limit = Message2.pushLimit(input);
            if (this.entries == null)
                this.entries = new ArrayList();
            Message2 entry = new MetadataEntry();
            entry.mergeFrom(input);
            this.entries.add(entry);
            Message2.popLimit(limit, input);
            return true;
        }

        public static final class MetadataEntry extends Message2 {
            /**
             * The only value an entry keeps, taken from field 3.
             */
            public String value;

            @Override
            public final boolean parseField(int tag, CodedInputStream input) {
                // Strings on fields 1, 2 and 7 to 10 and bytes on field 15 are consumed and
                // dropped; varints on fields 4 to 6 break to a discarded readInt32; other tags
                // return false so mergeFrom skips them.
                switch (tag) {
                    default:
                        return false;
                    case 10:
                    case 18:
                    case 58:
                    case 66:
                    case 74:
                    case 82:
                        input.readString();
                        return true;
                    case 122:
                        input.readByteArray();
                        return true;
                    case 26:
                        this.value = input.readString();
                        return true;
                    case 32:
                    case 40:
                    case 48:
                        break;
                }
                input.readInt32();
                return true;
            }
        }
    }

    public static final class Pair2 extends Message2 {
        public String key;

        public String value;

        @Override
        public final boolean parseField(int tag, CodedInputStream input) {
            // Field 1 becomes key and field 2 value; if a field repeats, its last value wins.
            switch (tag) {
                default:
                    input.skipField(tag);
                    return true;
                case 10:
                    this.key = input.readString();
                    return true;
                case 18:
                    break;
            }
            this.value = input.readString();
            return true;
        }
    }

    public static final class Stats extends Message2 {
        public byte[] blob;

        public int depth;

        public int height;

        public int size;

        public int width;

        @Override
        public final boolean parseField(int tag, CodedInputStream input) {
            // Fields 1 to 3 fill width, height and depth, field 6 (tag 48) is read with
            // readSInt32, and field 12 (tag 98) breaks to the blob read; fields 4, 5 and 7 are
            // read and dropped.
            switch (tag) {
                default:
                    input.skipField(tag);
                    return true;
                case 56:
                    // Both tagMode branches read and drop one int64, so field 7 is consumed the
                    // same way in every mode.
                    switch (input.tagMode) {
                        default:
                            input.readInt64();
                            return true;
                        case 0:
                            break;
                    }
                    input.readInt64();
                    return true;
                case 8:
                    this.width = input.readInt32();
                    return true;
                case 16:
                    this.height = input.readInt32();
                    return true;
                case 24:
                    this.depth = input.readInt32();
                    return true;
                case 32:
                    input.readInt32();
                    return true;
                case 42:
                    input.readString();
                    return true;
                case 48:
                    this.size = input.readSInt32();
                    return true;
                case 98:
                    break;
            }
            this.blob = input.readByteArray();
            return true;
        }
    }

    public static final class Timing extends Message2 {
        /**
         * Defaults survive absent fields: a Timing whose only field is field 1 set to 10 ends with
         * start 10, end 2 and step 3.
         */
        public long end = 2L;

        public int step = 3;

        public long start = 1L;

        @Override
        public final boolean parseField(int tag, CodedInputStream input) {
            switch (tag) {
                default:
                    input.skipField(tag);
                    return true;
                case 8:
                    // The wire value is read as a 64-bit int, so it may exceed the range of an
                    // int.
                    this.start = input.readInt64();
                    return true;
                case 16:
                    this.end = input.readInt64();
                    return true;
                case 24:
                    // Field 3 breaks out to the 32-bit read of step below.
                    break;
            }
            this.step = input.readInt32();
            return true;
        }
    }

    public static final class GeoPoint extends Message2 {
        public double alt;

        public Extra extra;

        public Hint hint;

        public String label;

        public double lat;

        public int level;

        public double lng;

        public Note note;

        public Summary summary;

        /**
         * Shared parser for Note, Extra and Hint: strings on fields 1, 2 and 5, doubles on fields
         * 3 and 4, count on field 6; other tags return false so mergeFrom skips them.
         */
        public static class Detail extends Message2 {
            public int count;

            public String code;

            public String comment;

            public double score;

            public String title;

            public double weight;

            @Override
            public boolean parseField(int tag, CodedInputStream input) {
                switch (tag) {
                    default:
                        return false;
                    case 10:
                        this.title = input.readString();
                        return true;
                    case 18:
                        this.code = input.readString();
                        return true;
                    case 24:
                        this.weight = input.readDouble();
                        return true;
                    case 32:
                        this.score = input.readDouble();
                        return true;
                    case 42:
                        this.comment = input.readString();
                        return true;
                    case 48:
                        break;
                }
                this.count = input.readInt32();
                return true;
            }
        }

        @Override
        public final boolean parseField(int tag, CodedInputStream input) throws IOException {
            int limit;
            // Fields 1 to 3 (tags 8, 16, 24) are read with readDouble into lat, lng and alt, field
            // 4 is label and field 9 is level; fields 5 to 8 are nested Summary, Hint, Extra and
            // Note messages.
            switch (tag) {
                default:
                    return false;
                case 8:
                    this.lat = input.readDouble();
                    return true;
                case 16:
                    this.lng = input.readDouble();
                    return true;
                case 24:
                    this.alt = input.readDouble();
                    return true;
                case 34:
                    this.label = input.readString();
                    return true;
                case 72:
                    this.level = input.readInt32();
                    return true;
                case 42:
                    limit = Message2.pushLimit(input);
                    Summary summary = new Summary();
                    summary.mergeFrom(input);
                    this.summary = summary;
                    Message2.popLimit(limit, input);
                    return true;
                case 50:
                    limit = Message2.pushLimit(input);
                    Hint hint = new Hint();
                    hint.mergeFrom(input);
                    this.hint = hint;
                    Message2.popLimit(limit, input);
                    return true;
                case 58:
                    limit = Message2.pushLimit(input);
                    Extra extra = new Extra();
                    extra.mergeFrom(input);
                    this.extra = extra;
                    Message2.popLimit(limit, input);
                    return true;
                case 66:
                    break;
            }
            // Field 8 (tag 66) lands here; as with the other nested cases, a later occurrence
            // replaces the earlier Note.
            limit = Message2.pushLimit(input);
            Note note = new Note();
            note.mergeFrom(input);
            this.note = note;
            Message2.popLimit(limit, input);
            return true;
        }

        /**
         * Adds nothing to Detail, so it parses exactly Detail's six fields.
         */
        public static final class Note extends Detail {}

        public static final class Extra extends Detail {}

        public static final class Hint extends Detail {}

        /**
         * Repeats every Detail case in its own switch and adds field 7 (tag 56) as rank, so
         * changes to Detail's parsing do not reach Summary.
         */
        public static final class Summary extends Detail {
            public int rank;

            @Override
            public final boolean parseField(int tag, CodedInputStream input) {
                switch (tag) {
                    default:
                        return false;
                    case 48:
                        this.count = input.readInt32();
                        return true;
                    case 10:
                        this.title = input.readString();
                        return true;
                    case 18:
                        this.code = input.readString();
                        return true;
                    case 24:
                        this.weight = input.readDouble();
                        return true;
                    case 32:
                        this.score = input.readDouble();
                        return true;
                    case 42:
                        this.comment = input.readString();
                        return true;
                    case 56:
                        break;
                }
                this.rank = input.readInt32();
                return true;
            }
        }
    }
}
