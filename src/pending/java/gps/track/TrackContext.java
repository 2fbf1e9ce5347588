/*
 * Decodes and re-encodes a compact binary track context: a version byte, a flags byte, then
 * delta-coded coordinates, indexes and ratios shared by an optional Extra, the route waypoints and
 * the recent time entries. decode fills extra, route and the recent queue; encode rebuilds the
 * same layout from those fields. Slots are positional: the Extra takes slot 0 when present,
 * waypoints follow it, and recent times come last, in the index list only.
 */
package gps.track;

import coroutine.CoroutineLauncher;
import app.signal.LocatorHub;
import util.CameraController;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.jafama.FastMath;

public final class TrackContext {

    /**
     * Only version 1 is understood: decode stops after reading any other version, and encode
     * throws for it.
     */
    public byte version = 0x1;

    /**
     * Holds the last bytes passed to decode, stored before any check, even when they are empty or
     * of another version.
     */
    public byte[] raw = null;

    public Extra extra = null;
    public Route route = new Route();
    public final LocatorHub recent = new LocatorHub(1);

    public final void decode(byte[] raw) {

        this.raw = raw;

        if (raw.length == 0)
            return;

        ByteBuffer buffer = ByteBuffer.wrap(raw);

        version = buffer.get();
        if (version != 0x1) return;

        // bit 0: extra present, bits 1-4: route size, bits 5-6: recent count
        byte flags = buffer.get();
        boolean hasExtra = (flags & 0x1) == 0x01;
        // For flags 0x2B, the extra bit is 1, (0x0A)>>1 gives routeSize 5 and (0x20)>>5 gives
        // recentSize 1, so masterSize is 7.
        int routeSize = (flags & 0x1E) >> 1;
        int recentSize = (flags & 0x60) >> 5;
        int masterSize = (recentSize + routeSize + (hasExtra ? 1 : 0));

        List<Double> latitudes = new ArrayList<>();
        List<Double> longitudes = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        List<Double> ratios = new ArrayList<>();

        if (masterSize > 0) {

            int latitudeBase = buffer.getInt();
            int longitudeBase = buffer.getInt();

            for (int index = 0; index < (routeSize + (hasExtra ? 1 : 0)); index++) {
                int latitude = CoroutineLauncher.readDelta(buffer);
                int longitude = CoroutineLauncher.readDelta(buffer);

                // Coordinates are stored as offsets from the minimum that encode found, then
                // divided by 100000: base 4550000 with delta 12 gives 45.50012.
                latitudes.add(((latitude + latitudeBase) * 1.0) / 100000.0);
                longitudes.add(((longitude + longitudeBase) * 1.0) / 100000.0);
            }

            int indexBase = buffer.getInt();

            for (int k = 0; k < masterSize; k++) {
                // Deltas count down from the largest value, so indexBase 500 with delta 20 gives
                // 480; the last recentSize values read here are times, not waypoint indexes.
                final int index = indexBase - CoroutineLauncher.readDelta(buffer);
                indexes.add(index);
            }

            for (int k = 0; k < (routeSize + (hasExtra ? 1 : 0)); k++) {
                // The ratio is one signed byte of hundredths, so it covers -1.28 to 1.27.
                final double ratio = (buffer.get() * 1.0) / 100.0;
                ratios.add(ratio);
            }
        }

        if (hasExtra) {
            final byte kind = buffer.get();
            // Offsets travel as shorts shifted by 32768, giving 0 to 65535: a stored -32768 yields
            // 0 and 7232 yields 40000.
            final int offset = buffer.getShort() + 32768;

            // The Extra owns slot 0 of every list, ahead of the waypoints.
            final double latitude = latitudes.get(0);
            final double longitude = longitudes.get(0);
            final int index = indexes.get(0);
            final double ratio = ratios.get(0);
            extra = new Extra(latitude, longitude, index, kind, ratio, offset);
        }

        List<Integer> offsets = new ArrayList<>();
        for (int k = 0; k < recentSize; k++) {
            final int offset = buffer.getShort() + 32768;
            offsets.add(offset);
        }

        // Route and recent entries change only when every byte has been consumed; with bytes left
        // over, extra may already be replaced while route and the queue keep their old contents.
        if (buffer.hasRemaining()) {
            return;
        }

        Route route = new Route();

        // Waypoints occupy the slots after the Extra, and all of them go into Route.second.
        for (int k = hasExtra ? 1 : 0; k < (routeSize + (hasExtra ? 1 : 0)); k++) {
            final double latitude = latitudes.get(k);
            final double longitude = longitudes.get(k);
            final int index = indexes.get(k);
            final double ratio = ratios.get(k);

            Waypoint waypoint = new Waypoint(latitude, longitude, ratio, index);
            route.second.add(waypoint);
        }
        this.route = route;

        for (int k = 0; k < recentSize; k++) {
            final int index = offsets.get(k);
            // Recent times follow every Extra and waypoint index in the index list, while each
            // entry's index comes from the shorts read above.
            final int time = indexes.get(k + routeSize + (hasExtra ? 1 : 0));
            final Queue<TimedIndex> entries = (Queue<TimedIndex>) recent.entries;
            // drop entries older than 120 relative to the new time, keep at most 3
            while (!entries.isEmpty() && entries.peek() != null && time - entries.peek().time > 120) {
                entries.poll();
            }
            final TimedIndex timedIndex = new TimedIndex(index, time);
            // Removal matches by index alone, so an entry with the same index is dropped and added
            // again with its new time.
            entries.remove(timedIndex);
            entries.add(timedIndex);
            while (entries.size() > 3)
                entries.poll();
        }
    }

    public final byte[] encode() {

        if (version != 0x1) {
            throw new RuntimeException("Unknown context version(" + version + ")");
        }

        ByteBuffer buffer = ByteBuffer.allocate(256);
        buffer.put(version);

        byte flags = 0x00;

        final boolean hasExtra = extra != null;
        if (hasExtra) {
            flags |= 0x01;
        }

        List<Waypoint> waypoints = new ArrayList<>();
        if (route != null) {
            for (Waypoint waypoint : route) {
                waypoints.add(waypoint);
            }
        }
        // The waypoint count lands in bits 1-4 and recent.level() in bits 5-6, mirroring the masks
        // decode applies; 5 waypoints set 0x0A.
        flags |= (waypoints.size() << 1);
        flags |= (recent != null ? (byte) (recent.level() << 5) : 0);
        buffer.put(flags);

        List<Integer> latitudes = new ArrayList<>();
        List<Integer> longitudes = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        List<Integer> ratios = new ArrayList<>();

        if (hasExtra) {
            // Coordinates are scaled by 100000 and truncated, and ratios by 100, the inverse of
            // what decode does.
            latitudes.add((int) (extra.getLatitude() * 100000.0));
            longitudes.add((int) (extra.getLongitude() * 100000.0));
            indexes.add(extra.getIndex());
            ratios.add((int) (extra.getRatio() * 100.0));
        }

        for (Waypoint waypoint : waypoints) {
            latitudes.add((int) (waypoint.getLatitude() * 100000.0));
            longitudes.add((int) (waypoint.getLongitude() * 100000.0));
            indexes.add(waypoint.getIndex());
            ratios.add((int) (waypoint.getRatio() * 100.0));
        }

        if (recent != null) {
            for (TimedIndex timedIndex : (Queue<TimedIndex>) recent.entries) {
                // Only times join the index list; each recent entry's index is written later as a
                // short.
                indexes.add(timedIndex.time);
            }
        }

        // The coordinate bases are minimums, so every written delta is zero or positive; the index
        // base starts at 0 and takes the maximum, so index deltas are base minus value.
        int latitudeBase = Integer.MAX_VALUE;
        int longitudeBase = Integer.MAX_VALUE;
        for (int k = 0; k < latitudes.size(); k++) {
            latitudeBase = FastMath.min(latitudeBase, latitudes.get(k));
            longitudeBase = FastMath.min(longitudeBase, longitudes.get(k));
        }

        int indexBase = 0;
        for (int k = 0; k < indexes.size(); k++) {
            indexBase = FastMath.max(indexBase, indexes.get(k));
        }

        // indexes is empty only when there is no Extra, no waypoint and no recent entry, and then
        // the result is an empty array, which decode treats as a no-op, rather than the version
        // and flags.
        if (indexes.size() > 0) {
            buffer.putInt(latitudeBase);
            buffer.putInt(longitudeBase);

            for (int k = 0; k < latitudes.size(); k++) {
                CoroutineLauncher.writeDelta(buffer, latitudes.get(k) - latitudeBase);
                CoroutineLauncher.writeDelta(buffer, longitudes.get(k) - longitudeBase);
            }

            buffer.putInt(indexBase);
            for (int k = 0; k < indexes.size(); k++) {
                CoroutineLauncher.writeDelta(buffer, indexBase - indexes.get(k));
            }

            for (int k = 0; k < ratios.size(); k++) {
                // Each ratio is narrowed to one byte, matching the single byte decode reads per
                // slot.
                buffer.put(ratios.get(k).byteValue());
            }

            if (extra != null) {
                buffer.put(extra.getKind());
                buffer.putShort((short) (extra.getOffset() - 32768));
            }

            if (recent != null) {
                for (final TimedIndex timedIndex : (Queue<TimedIndex>) recent.entries) {
                    buffer.putShort((short) (timedIndex.index - 32768));
                }
            }

            // Only the bytes written so far are copied, so the result length equals the buffer
            // position.
            byte[] encoded = new byte[buffer.position()];
            ((Buffer) buffer).position(0);
            buffer.get(encoded, 0, encoded.length);

            return encoded;
        } else {
            return new byte[0];
        }
    }

    public final String toString() {

        final List<String> points = new ArrayList<>();
        for (Waypoint waypoint : route) {
            points.add(waypoint.toString());
        }

        final List<String> recents = new ArrayList<>();
        for (TimedIndex index : (Queue<TimedIndex>) recent.entries) {
            recents.add(index.toString());
        }

        return CameraController.join(";", version, extra != null ? extra.toString() : null, CameraController.joinAll(points), CameraController.joinAll(recents));
    }
}
