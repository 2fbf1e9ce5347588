package app.proto;

import java.io.ByteArrayOutputStream;
import protobuf.ProtoMessage;
import protobuf.ProtoWriter;
import util.Validation;

/**
 * Protobuf message written field by field; fields holding default values are skipped.
 */
public final class Profile extends ProtoMessage {

    /**
     * Writes its bytes fields first, then every element of the three lists, in field-number order.
     * Each list element is cast to ProtoMessage, so anything else added to a list fails with
     * ClassCastException when the message is written.
     */
    public static final class Payload extends ProtoMessage {
        public byte[] header = new byte[0];
        public byte[] body = new byte[0];
        public byte[] trailer = new byte[0];
        public java.util.ArrayList chunks = new java.util.ArrayList<>();
        public java.util.ArrayList frames = new java.util.ArrayList<>();
        public java.util.ArrayList parts = new java.util.ArrayList<>();

        @Override
        public final void writeTo(ProtoWriter w) {
            // Raw bytes are written straight to the writer's buffer, so each one has to follow its
            // tag and length in exactly this order.
            ByteArrayOutputStream out = w.output;
            // Bytes fields: tag with wire type 2, length, then the raw data.
            if (Validation.hasBytes(header)) {
                w.writeTag(1, 2);
                w.writeVarint32(header.length);
                out.write(header, 0, header.length);
            }
            if (Validation.hasBytes(body)) {
                w.writeTag(2, 2);
                w.writeVarint32(body.length);
                out.write(body, 0, body.length);
            }
            if (Validation.hasBytes(trailer)) {
                w.writeTag(3, 2);
                w.writeVarint32(trailer.length);
                out.write(trailer, 0, trailer.length);
            }
            // An empty list writes nothing, and each element becomes its own field 4 entry, so the
            // order of the list is kept on the wire.
            for (int i = 0; i < chunks.size(); i++) {
                w.writeMessage(4, (ProtoMessage) chunks.get(i));
            }
            for (int i = 0; i < frames.size(); i++) {
                w.writeMessage(5, (ProtoMessage) frames.get(i));
            }
            for (int i = 0; i < parts.size(); i++) {
                w.writeMessage(6, (ProtoMessage) parts.get(i));
            }
        }
    }

    public static final class Metrics extends ProtoMessage {
        public int p50;
        public int p90;
        public int p99;
        public int minimum;
        public int maximum;

        @Override
        public final void writeTo(ProtoWriter w) {
            if (p50 != 0) w.writeInt(1, p50);
            if (p90 != 0) w.writeInt(2, p90);
            if (p99 != 0) w.writeInt(3, p99);
            if (minimum != 0) w.writeInt(4, minimum);
            if (maximum != 0) w.writeInt(5, maximum);
        }
    }

    public static final class Session extends ProtoMessage {
        public int maxSessions;
        public int maxEvents;
        public int maxDuration;
        public long sessionId;
        public int delta;
        public int retries;
        public int shardIndex;
        public int depth;
        public int weight;
        public Metrics metrics;
        public int mode;

        @Override
        public final void writeTo(ProtoWriter w) {
            // Integer.MAX_VALUE is written as 0xFFFF (65535) rather than as itself, so a reader
            // sees that capped number; any other nonzero value, negatives included, goes through
            // writeInt unchanged.
            if (maxSessions != 0) w.writeInt(1, maxSessions == Integer.MAX_VALUE ? 0xFFFF : maxSessions);
            if (maxEvents != 0) w.writeInt(2, maxEvents == Integer.MAX_VALUE ? 0xFFFF : maxEvents);
            if (maxDuration != 0) w.writeInt(3, maxDuration == Integer.MAX_VALUE ? 0xFFFF : maxDuration);

            // 64-bit values go through writeVarint64 with an explicit wire type 0 tag, because
            // writeInt is used only for int fields here.
            if (sessionId != 0L) {
                w.writeTag(4, 0);
                w.writeVarint64(sessionId);
            }
            if (delta != 0) {
                // zigzag-encoded signed value
                w.writeTag(5, 0);
                // Zigzag maps small magnitudes of either sign to small varints: 0 to 0, -1 to 1, 1
                // to 2, -2 to 3. The arithmetic shift copies the sign bit across all 32 bits
                // before the XOR.
                w.writeVarint32(delta >> 31 ^ delta << 1);
            }
            if (retries != 0) w.writeInt(6, retries);
            if (shardIndex != 0) w.writeInt(7, shardIndex);
            if (depth != 0) w.writeInt(8, depth);
            if (weight != 0) w.writeInt(9, weight);
            // A null metrics leaves field 10 out entirely. A non-null Metrics whose fields are all
            // zero still writes field 10, as an empty nested message.
            if (metrics != null) w.writeMessage(10, metrics);
            // Field numbers 11 to 14 are never written, so mode goes out as field 15, after field
            // 10.
            if (mode != 0) w.writeInt(15, mode);
        }
    }

    public static final class Sample extends ProtoMessage {
        public long startTime;
        public int offset;
        public String label;
        public int count;
        public int weight;
        public int rank;

        @Override
        public final void writeTo(ProtoWriter w) {
            if (startTime != 0L) {
                w.writeTag(1, 0);
                w.writeVarint64(startTime);
            }
            if (offset != 0) {
                // zigzag-encoded signed value
                w.writeTag(2, 0);
                // Same zigzag mapping as Session.delta: an offset of -3 goes out as 5 and an
                // offset of 3 as 6, so the reader has to decode it as sint32.
                w.writeVarint32(offset >> 31 ^ offset << 1);
            }
            if (Validation.hasText(label)) w.writeString(3, label);
            if (count != 0) w.writeInt(4, count);
            if (weight != 0) w.writeInt(5, weight);
            // Fields 6 to 14 are never written; rank takes field 15.
            if (rank != 0) w.writeInt(15, rank);
        }
    }

    public static final class Event extends ProtoMessage {
        public long timestampNanos;
        public byte[] data;
        public int type;
        public int level;
        public int code;
        public int flags;
        public String tag;
        public int priority;
        public int group;
        public int index;
        public int sequence;

        @Override
        public final void writeTo(ProtoWriter w) {
            if (timestampNanos != 0L) {
                w.writeTag(1, 0);
                w.writeVarint64(timestampNanos);
            }
            // A null or empty data array is skipped, as are the bytes fields in Payload.
            if (Validation.hasBytes(data)) {
                w.writeTag(2, 2);
                w.writeVarint32(data.length);
                w.output.write(data, 0, data.length);
            }
            if (type != 0) w.writeInt(3, type);
            if (level != 0) w.writeInt(4, level);
            if (code != 0) {
                // zigzag-encoded signed value
                w.writeTag(5, 0);
                // Zigzag-encoded like the other signed fields; a code of -1 is written as the
                // single varint byte 1.
                w.writeVarint32(code >> 31 ^ code << 1);
            }
            if (flags != 0) w.writeInt(6, flags);
            // Field 7 is never written, so tag goes out as field 8, straight after flags.
            if (Validation.hasText(tag)) w.writeString(8, tag);
            if (priority != 0) w.writeInt(9, priority);
            if (group != 0) w.writeInt(10, group);
            if (index != 0) w.writeInt(11, index);
            if (sequence != 0) w.writeInt(12, sequence);
        }
    }

    public static final class Counts extends ProtoMessage {
        public int hits;
        public int misses;
        public int evictions;
        public int size;
        public int capacity;

        @Override
        public final void writeTo(ProtoWriter w) {
            if (hits != 0) w.writeInt(1, hits);
            if (misses != 0) w.writeInt(2, misses);
            if (evictions != 0) w.writeInt(3, evictions);
            if (size != 0) w.writeInt(4, size);
            if (capacity != 0) w.writeInt(5, capacity);
        }
    }

    public static final class Timing extends ProtoMessage {
        public int startMillis;
        public int endMillis;
        public int durationMillis;

        @Override
        public final void writeTo(ProtoWriter w) {
            if (startMillis != 0) w.writeInt(1, startMillis);
            if (endMillis != 0) w.writeInt(2, endMillis);
            if (durationMillis != 0) w.writeInt(3, durationMillis);
        }
    }

    public static final class Identity extends ProtoMessage {
        public String appName;
        public String appVersion;
        public String bundleId;
        public String osName;
        public String osVersion;
        public String deviceModel;
        public String manufacturer;
        public String locale;
        public String timezone;
        public String carrier;
        public String networkType;
        public String sdkVersion;
        public String installer;

        @Override
        public final void writeTo(ProtoWriter w) {
            if (Validation.hasText(appName)) w.writeString(1, appName);
            if (Validation.hasText(appVersion)) w.writeString(2, appVersion);
            if (Validation.hasText(bundleId)) w.writeString(3, bundleId);
            if (Validation.hasText(osName)) w.writeString(4, osName);
            if (Validation.hasText(osVersion)) w.writeString(5, osVersion);
            if (Validation.hasText(deviceModel)) w.writeString(6, deviceModel);
            if (Validation.hasText(manufacturer)) w.writeString(7, manufacturer);
            if (Validation.hasText(locale)) w.writeString(8, locale);
            if (Validation.hasText(timezone)) w.writeString(9, timezone);
            if (Validation.hasText(carrier)) w.writeString(10, carrier);
            if (Validation.hasText(networkType)) w.writeString(11, networkType);
            if (Validation.hasText(sdkVersion)) w.writeString(12, sdkVersion);
            if (Validation.hasText(installer)) w.writeString(13, installer);
        }
    }

    public static final class Device extends ProtoMessage {
        public int screenWidth;
        public int screenHeight;
        public int dpi;
        public long totalMemory;
        public long freeMemory;
        public int cpuCores;
        public int batteryLevel;
        public int orientation;
        public int ramClass;
        public int diskClass;
        public String model;
        public String brand;
        public String hardware;
        public String board;
        public String fingerprint;

        @Override
        public final void writeTo(ProtoWriter w) {
            if (screenWidth != 0) w.writeInt(1, screenWidth);
            if (screenHeight != 0) w.writeInt(2, screenHeight);
            if (dpi != 0) w.writeInt(3, dpi);
            // Memory sizes are longs and are written as 64-bit varints, so values above the int
            // range are kept.
            if (totalMemory != 0L) {
                w.writeTag(4, 0);
                w.writeVarint64(totalMemory);
            }
            if (freeMemory != 0L) {
                w.writeTag(5, 0);
                w.writeVarint64(freeMemory);
            }
            if (cpuCores != 0) w.writeInt(6, cpuCores);
            if (batteryLevel != 0) w.writeInt(7, batteryLevel);
            if (orientation != 0) w.writeInt(8, orientation);
            if (ramClass != 0) w.writeInt(9, ramClass);
            if (diskClass != 0) w.writeInt(10, diskClass);
            if (Validation.hasText(model)) w.writeString(11, model);
            if (Validation.hasText(brand)) w.writeString(12, brand);
            if (Validation.hasText(hardware)) w.writeString(13, hardware);
            if (Validation.hasText(board)) w.writeString(14, board);
            if (Validation.hasText(fingerprint)) w.writeString(15, fingerprint);
        }
    }

    public Device device;
    public final java.util.ArrayList sessions = new java.util.ArrayList<>();
    public final java.util.ArrayList events = new java.util.ArrayList<>();
    public java.util.ArrayList records = new java.util.ArrayList<>();
    public Timing timing;
    public Payload network;
    public Identity identity;
    public byte[] signature = new byte[0];

    /**
     * Top-level fields are written in field-number order. Every element of sessions, events and
     * records is cast to ProtoMessage, and null nested messages are left out.
     */
    @Override
    public final void writeTo(ProtoWriter w) {
        if (device != null) w.writeMessage(1, device);
        for (int i = 0; i < sessions.size(); i++) {
            w.writeMessage(2, (ProtoMessage) sessions.get(i));
        }
        for (int i = 0; i < events.size(); i++) {
            w.writeMessage(3, (ProtoMessage) events.get(i));
        }
        for (int i = 0; i < records.size(); i++) {
            w.writeMessage(4, (ProtoMessage) records.get(i));
        }
        if (timing != null) w.writeMessage(5, timing);
        if (network != null) w.writeMessage(6, network);
        if (identity != null) w.writeMessage(7, identity);
        // signature uses field 15 with wire type 2. An empty array, the default value, writes
        // nothing.
        if (Validation.hasBytes(signature)) {
            w.writeTag(15, 2);
            w.writeVarint32(signature.length);
            w.output.write(signature, 0, signature.length);
        }
    }
}
