/*
 * Throttles incoming location fixes and turns each accepted one into a FlatBuffers-encoded record
 * wrapped in a SessionCallback of type 1. buildTrack compares elapsed time with intervalMillis and
 * h(last) with minDistance, measured from the last accepted fix. It then writes the stored SNR and
 * satellite count plus the fix data into the reusable gpsLocation. encodeBuffer serializes
 * gpsLocation and the pending list through the encoder's single builder, which every call shares.
 */
package location.track;

import android.os.SystemClock;

import app.collect.CollectionConfig;
import app.encode.LocationEncoder;
import com.google.flatbuffers.FlatBufferBuilder;
import logging.Logger2;

import com.amap.location.support.bean.location.AmapLocation;

import geo.GeoUtils;
import app.bytes.SessionCallback;

import java.util.ArrayList;

public final class TrackBuilder {
    /**
     * Both thresholds are static, so they apply to every instance; with the defaults, a fix 2500
     * ms later and 6 away passes, one 1500 ms later does not.
     */
    public static long intervalMillis = 2000L;
    public static int minDistance = 5;
    public final LocationEncoder encoder;
    public final ArrayList pending;

    public short snr;
    public byte satelliteCount;
    public final AmapLocation gpsLocation;
    public long lastTime;
    public AmapLocation lastLocation;
    public final CollectionConfig.TimeConfig sink;

    public TrackBuilder(final CollectionConfig.TimeConfig dependency) {
        pending = new ArrayList<>();
        // Starts at the largest short value until a caller assigns snr; it is attached as aveSnr
        // to every accepted fix.
        snr = 32767;
        satelliteCount = 0;
        // One reusable output object; each accepted fix overwrites it instead of allocating a new
        // one.
        gpsLocation = new AmapLocation("gps", 0, -999);
        sink = dependency;
        encoder = new LocationEncoder();
    }

    public final SessionCallback buildTrack(final AmapLocation location) {
        long nowTime = SystemClock.elapsedRealtime();
        AmapLocation last = lastLocation;
        SessionCallback result = null;
        // emit only for the first fix, or once both enough time has passed and the position has moved
        if (last == null || nowTime - lastTime >= TrackBuilder.intervalMillis
                && location.h(last) >= TrackBuilder.minDistance) {
            // The next throttle check measures from this accepted fix, not from the most recent
            // call.
            lastTime = nowTime;
            lastLocation = location;
            // Drops entries left from the previous accepted fix; encodeBuffer serializes this list
            // as field 1.
            pending.clear();

            final AmapLocation output = gpsLocation;
            final short snr = this.snr;
            final byte satellites = satelliteCount;
            System.currentTimeMillis();
            // The stored snr and satellite count go on under these keys before the incoming fix's
            // data is copied over.
            output.g(snr, "aveSnr");
            output.g(satellites, "satelliteCount");
            GeoUtils.copyLocation(output, location);

            byte[] encoded = encodeBuffer();
            // A failed encode gives null, so the caller sees the same result as for a throttled
            // fix.
            if (encoded != null) {
                result = new SessionCallback(1, encoded);
            }
        }
        return result;
    }

    private byte[] encodeBuffer() {
        LocationEncoder encoder = this.encoder;
        AmapLocation location = this.gpsLocation;
        ArrayList wifis = pending;
        FlatBufferBuilder writer = encoder.builder;
        // Resets the shared builder so bytes from the previous record do not leak into this one.
        writer.clear();
        byte[] encoded;
        try {
            int locationSize = encoder.encodeLocation(location);
            int wifiSize = encoder.encodeSatellites(wifis);
            // table with three fields
            writer.startTable(3);
            // Field 0 is the location and field 1 the list. Field 2 holds -1, which differs from
            // its default 0, so it is always written.
            writer.addOffset(1, wifiSize, 0);
            writer.addOffset(0, locationSize, 0);
            writer.addByte(2, (byte) -1, 0);
            int dataLen = writer.endTable();
            writer.finish(dataLen);
            encoded = writer.sizedByteArray();
        } catch (Throwable t) {
            Logger2.w("trackbld", t);
            encoded = null;
        }
        if (encoded != null) {
            return encoded;
        } else {
            return null;
        }
    }
}
