/*
 * Serializes a location fix and a list of satellite sample records as FlatBuffers tables on the
 * builder inherited from BufferWriterBase. Each method returns an offset that a caller must place
 * in a parent table and finish. Both methods append to the same builder, so their offsets are
 * valid only until that builder is reset.
 */
package app.encode;

import com.amap.location.support.bean.location.AmapLocation;

import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import app.gnss.GnssSampleRecord;

import java.util.ArrayList;

public final class LocationEncoder extends BufferWriterBase {

    public LocationEncoder() {
        super(500);
    }

    /**
     * Writes the d field into both slots 0 and 1, and scales g and f by a million with truncation
     * toward zero, so 12.25 becomes 12250000 and -12.25 becomes -12250000. Fields are added widest
     * first to limit padding; the slot number, not the call order, fixes each field's place.
     */
    public final int encodeLocation(AmapLocation location) {
        long time = location.d;
        int latE6 = (int) (location.g * 1000000.0d);
        int lonE6 = (int) (location.f * 1000000.0d);
        int altitude = (int) location.h;
        int speed = (int) location.k;
        int accuracy = (int) location.i;
        short bearing = (short) ((int) location.j);
        byte satelliteCount = (byte) location.c(0, "satelliteCount");
        short averageSnr = (short) location.c(0, "aveSnr");
        Constants.FLATBUFFERS_25_2_10();
        FlatBufferBuilder loc = this.builder;
        loc.startTable(10);
        loc.addLong(1, time, 0L);
        loc.addLong(0, time, 0L);
        loc.addInt(6, accuracy, 0);
        loc.addInt(5, speed, 0);
        loc.addInt(4, altitude, 0);
        loc.addInt(3, lonE6, 0);
        loc.addInt(2, latE6, 0);
        loc.addShort(9, averageSnr, 0);
        loc.addShort(7, bearing, 0);
        loc.addByte(8, satelliteCount, 0);
        return loc.endTable();
    }

    public final int encodeSatellites(ArrayList satellites) {
        int[] offsets = new int[satellites.size()];
        FlatBufferBuilder loc = this.builder;
        for (int i = 0; i < offsets.length; i++) {

            GnssSampleRecord sat = (GnssSampleRecord) satellites.get(i);
            byte svid = (byte) sat.count;
            // Each value is rounded and then cast to a byte, which keeps only the low eight bits,
            // so a rounded 200 is stored as -56.
            byte cn0 = (byte) Math.round(sat.accuracy);
            byte elevation = (byte) Math.round(sat.maxSpeed);
            short azimuth = (short) Math.round(sat.maxDistance);
            byte used = (byte) (sat.enabled ? 1 : 0);
            Constants.FLATBUFFERS_25_2_10();
            loc.startTable(6);
            loc.addShort(3, azimuth, 0);
            loc.addByte(4, used, 0);
            loc.addByte(2, elevation, 0);
            loc.addByte(1, cn0, 0);
            loc.addByte(0, svid, 0);
            offsets[i] = loc.endTable();
        }
        Constants.FLATBUFFERS_25_2_10();
        loc.startVector(4, offsets.length, 4);

        int i = offsets.length;
        while (true) {
            i += -1;
            if (i < 0) {
                break;
            }
            loc.addOffset(offsets[i]);
        }
        return loc.endVector();
    }
}
