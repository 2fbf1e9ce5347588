/*
 * Packs one GNSS algorithm snapshot into a binary table buffer, gzips it, Base64-encodes it and
 * sends it to StatsReporter under code 100212. The static encode helpers each write one nested
 * object (clock group, location record, RTK location, measurement vector, satellite vector) into
 * the shared TableBuilder and return its offset, or -1 when there is nothing to write. report
 * creates all of these, plus its strings and number vectors, before it opens the 23-field root
 * table, and then adds only offsets above 0.
 */
package app.gnss4;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.List;

import app.codec.Base64Encoder;
import app.gnss.GnssMeasurement;
import app.launcher.CoroutineLauncher;
import app.location2.CachedLocation;
import app.location6.TableBuilder;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import app.state.AppGlobalState;
import logging.Logger2;
import android.text.TextUtils;
import geo.GeoUtils;
import gnss.algo.RtkHeadingTracker;
import gnss.algo.TimedFeatures;
import schema.LocationTable;
import schema.MeasurementTable;
import schema.ReportSchema;
import tables.GroupTable;
import tables.RecordTable;

public final class GnssAlgoReporter {
    /**
     * Counts calls to report, including refused and failed ones, and is written as field 0.
     */
    public int callCount = 0;
    /**
     * Null by default, so field 15 is left out until a caller sets it.
     */
    public double[] doubleValues;
    public int epochCount;
    public int errorCount;
    /**
     * Written as the int vector in field 13; null leaves that field out.
     */
    public int[] indexBuffer = new int[2];
    public int mode;
    public final double[] pairBuffer = new double[2];
    public long startTimeMillis;
    /**
     * Written as the double vector in field 14; the default holds six zeros.
     */
    public double[] valueBuffer = new double[6];
    public final RtkHeadingTracker dataCollector = new RtkHeadingTracker();
    public boolean useSmoothing = false;

    /**
     * Returns -1 below API level 26 or for a null clock, which makes report leave out field 19.
     */
    public static int encodeClock(TableBuilder builder, AmapGnssClock clock) {
        if (SdkInfo.getOsApiLevel() < 26 || clock == null) {
            return -1;
        }
        // -9999 marks values the clock does not provide
        double timeNs = clock.c == Double.MAX_VALUE ? -9999.0d : clock.c;
        double timeUncertainty = clock.d == -1.0d ? -9999.0d : clock.d;
        double biasNanos = clock.e == Double.MAX_VALUE ? -9999.0d : clock.e;
        double biasUncertainty = clock.f == -1.0d ? -9999.0d : clock.f;
        long fullBiasNanos = clock.i == Long.MAX_VALUE ? -9999L : clock.i;
        // The discontinuity count and elapsed value are passed through with no marker check.
        int discontinuityCount = clock.j;
        int leapSecond = clock.k == -1 ? -9999 : clock.k;
        long elapsedNanos = clock.l;
        double driftUncertainty = clock.m == -1.0d ? -9999.0d : clock.m;
        // Both realtime values keep -9999 below API level 29 or when clock.a(128) or clock.a(256)
        // returns false.
        long realtimeNanos = -9999L;
        if (SdkInfo.getOsApiLevel() >= 29 && clock.a(128)) {
            realtimeNanos = clock.g;
        }

        double realtimeUncertainty = -9999.0d;
        if (SdkInfo.getOsApiLevel() >= 29 && clock.a(256)) {
            realtimeUncertainty = clock.h;
        }

        // The eleven values go to GroupTable.createGroup in this order, and its result is the
        // offset report stores as field 19.
        return GroupTable.createGroup(builder, timeNs, timeUncertainty, biasNanos, biasUncertainty, fullBiasNanos, discontinuityCount, leapSecond, elapsedNanos, driftUncertainty, realtimeNanos, realtimeUncertainty);
    }

    /**
     * Null yields -1, so report leaves out field 17.
     */
    public static int encodeLocation(TableBuilder builder, AmapLocation location) {
        if (location == null) {
            return -1;
        }
        // Both strings are created before RecordTable.createRecord so their offsets can be passed
        // to it; the empty one is always its sixth argument.
        int emptyOffset = builder.createString("");
        StringBuilder text;
        // The text is cacheType;cacheDetail for a CachedLocation, with an empty part left blank,
        // so type T without detail gives T; and any other location gives just the separator.
        if (location instanceof CachedLocation) {
            CachedLocation cachedLocation = (CachedLocation) location;
            String cacheType = !TextUtils.isEmpty(cachedLocation.cacheType) ? cachedLocation.cacheType : "";
            text = new StringBuilder();
            text.append(cacheType);
            text.append(";");
            text.append(!TextUtils.isEmpty(cachedLocation.cacheDetail) ? cachedLocation.cacheDetail : "");
        } else {
            text = new StringBuilder();
            text.append("");
            text.append(";");
            text.append("");
        }
        int textOffset = builder.createString(text.toString());
        return RecordTable.createRecord(builder, location.d, location.g, location.f, location.k, location.i, emptyOffset, textOffset);
    }

    /**
     * Has no null check: a null location throws here and report's catch drops the whole report.
     * Field a is written as an empty string when null or empty.
     */
    public static int encodeRtkLocation(TableBuilder builder, AmapLocation amapLocation, long timestamp, long roundTimeMillis) {
        int addressOffset = builder.createString(TextUtils.isEmpty(amapLocation.a) ? "" : amapLocation.a);
        return LocationTable.createLocation(builder, timestamp, roundTimeMillis,
                amapLocation.d, addressOffset,
                amapLocation.g, amapLocation.f,
                amapLocation.h, amapLocation.k,
                amapLocation.i, amapLocation.j,
                amapLocation.e, amapLocation.subType);
    }

    /**
     * Returns -1 for an empty list, so report leaves out field 21; a null list throws from size()
     * and the report is dropped.
     */
    public static int encodeSatellites(TableBuilder builder, List<TimedFeatures> satellites) {
        int count = satellites.size();
        if (count == 0) {
            return -1;
        } else {
            int[] offsets = new int[count];

            for (int index = 0; index < count; ++index) {
                float[] values = satellites.get(index).values;
                int schemaVersion = ReportSchema.version;
                builder.startVector(4, values.length, 4);
                // vector elements are written back to front
                for (int j = values.length - 1; j >= 0; --j) {
                    float value = values[j];
                    // After prep(4, 0), space moves down 4 bytes and the float is written at the
                    // new position.
                    builder.prep(4, 0);
                    builder.buffer.putFloat(builder.space -= 4, value);
                }
                int valuesOffset = builder.endVector();
                long timeSeconds = satellites.get(index).timeSeconds;
                int fieldCount = 3;
                // Each satellite table holds the time in field 1, the values vector in field 2 and
                // a constant 0 in field 0.
                builder.startTable(fieldCount);
                builder.addLongField(1, timeSeconds);
                builder.addOffsetField(2, valuesOffset);
                builder.addIntField(0, 0);
                offsets[index] = builder.endTable();
            }

            int schemaVersion = ReportSchema.version;
            // The outer vector holds the table offsets, added from the last one so the satellites
            // keep list order.
            builder.startVector(4, offsets.length, 4);
            for (int index = offsets.length - 1; index >= 0; --index) {
                builder.addOffset(offsets[index]);
            }

            return builder.endVector();
        }
    }

    public static int encodeMeasurements(TableBuilder builder, List<GnssMeasurement> measurements) {
        if (SdkInfo.getOsApiLevel() >= 26 && measurements != null) {
            // Null entries are dropped first so offsets has no gaps; a list holding only nulls
            // returns -1 like an empty one.
            ArrayList<GnssMeasurement> nonNullMeasurements = new ArrayList<>();

            for (GnssMeasurement measurement : measurements) {
                if (measurement != null) {
                    nonNullMeasurements.add(measurement);
                }
            }

            int count = nonNullMeasurements.size();
            if (count == 0) {
                return -1;
            } else {
                int[] offsets = new int[count];

                for (int index = 0; index < count; ++index) {
                    GnssMeasurement gnssMeasurement = nonNullMeasurements.get(index);

                    // codeType is used only on API level 29 or higher when non-empty, otherwise
                    // the literal text null is stored. The string is created before
                    // createMeasurement so its offset can be passed in.
                    String str = SdkInfo.getOsApiLevel() >= 29 && !TextUtils.isEmpty(gnssMeasurement.codeType) ? gnssMeasurement.codeType : "null";
                    int codeTypeOffset = builder.createString(str);

                    int accumulatedDeltaRangeState = gnssMeasurement.accumulatedDeltaRangeState;
                    double accumulatedDeltaRangeMeters = gnssMeasurement.accumulatedDeltaRangeMeters;
                    double accumulatedDeltaRangeUncertaintyMeters = gnssMeasurement.accumulatedDeltaRangeUncertaintyMeters;
                    // Values equal to Double.MAX_VALUE, Long.MAX_VALUE or -1.0f here become -9999,
                    // as in encodeClock; the other values pass through unchanged.
                    double automaticGainControlLevelDb = gnssMeasurement.automaticGainControlLevelDb == Double.MAX_VALUE ? -9999.0d : gnssMeasurement.automaticGainControlLevelDb;
                    float carrierFrequencyHz = gnssMeasurement.carrierFrequencyHz == -1.0f ? -9999.0f : gnssMeasurement.carrierFrequencyHz;
                    long carrierCycles = gnssMeasurement.carrierCycles == Long.MAX_VALUE ? -9999L : gnssMeasurement.carrierCycles;
                    double carrierPhase = gnssMeasurement.carrierPhase == Double.MAX_VALUE ? -9999.0d : gnssMeasurement.carrierPhase;
                    double carrierPhaseUncertainty = gnssMeasurement.carrierPhaseUncertainty == Double.MAX_VALUE ? -9999.0d : gnssMeasurement.carrierPhaseUncertainty;
                    double cn0DbHz = gnssMeasurement.cn0DbHz;
                    int constellationType = gnssMeasurement.constellationType;
                    int multipathIndicator = gnssMeasurement.multipathIndicator;
                    double pseudorangeRateMetersPerSecond = gnssMeasurement.pseudorangeRateMetersPerSecond;
                    double pseudorangeRateUncertaintyMetersPerSecond = gnssMeasurement.pseudorangeRateUncertaintyMetersPerSecond;
                    long receivedSvTimeNanos = gnssMeasurement.receivedSvTimeNanos;
                    long receivedSvTimeUncertaintyNanos = gnssMeasurement.receivedSvTimeUncertaintyNanos;
                    double snrInDb = gnssMeasurement.snrInDb == Double.MAX_VALUE ? -9999.0d : gnssMeasurement.snrInDb;
                    offsets[index] = MeasurementTable.createMeasurement(builder, accumulatedDeltaRangeState, accumulatedDeltaRangeMeters, accumulatedDeltaRangeUncertaintyMeters, automaticGainControlLevelDb, carrierFrequencyHz, carrierCycles, carrierPhase, carrierPhaseUncertainty, cn0DbHz, codeTypeOffset, constellationType, multipathIndicator, pseudorangeRateMetersPerSecond, pseudorangeRateUncertaintyMetersPerSecond, receivedSvTimeNanos, receivedSvTimeUncertaintyNanos, snrInDb, gnssMeasurement.state, gnssMeasurement.svid, gnssMeasurement.timeOffsetNanos);
                }

                int schemaVersion = ReportSchema.version;
                // Offsets are added from the last to the first so the vector keeps list order.
                builder.startVector(4, offsets.length, 4);
                for (int index = offsets.length - 1; index >= 0; --index) {
                    builder.addOffset(offsets[index]);
                }

                return builder.endVector();
            }
        } else {
            return -1;
        }
    }

    /**
     * Assembles and sends one report. statusCode, inputFlag and outputFlag go to fields 2, 11 and
     * 12, sourceType to 6 and tag to 7.
     */
    public final void report(int statusCode, int inputFlag, int outputFlag, List<GnssMeasurement> measurements, AmapGnssClock clock, AmapLocation rtkLocation, long timestamp, long roundTimeMillis, AmapLocation location, int sourceType, String tag, List<TimedFeatures> satellites) {
        ++this.callCount;
        // Example: with maxReportCount 5, calls 1 to 4 are sent and every later call returns here,
        // because callCount is raised before the test.
        if (this.callCount >= AppGlobalState.maxReportCount) {
            return;
        }

        try {
            TableBuilder builder = new TableBuilder();
            // All strings, vectors and nested objects are created here, before startTable(23); an
            // encoder result of -1 marks a part to leave out.
            int appIdOffset = builder.createString(SdkInfo.getAppId());
            int rtkLocationOffset = encodeRtkLocation(builder, rtkLocation, timestamp, roundTimeMillis);
            int measurementsOffset = encodeMeasurements(builder, measurements);
            int clockOffset = encodeClock(builder, clock);
            int locationOffset = encodeLocation(builder, location);
            // Holds the name EphemerisLoader stores when it sets up an ephemeris file, or the text
            // null when that is empty.
            int ephemerisOffset = builder.createString(TextUtils.isEmpty(AppGlobalState.ephemerisInfo) ? "null" : AppGlobalState.ephemerisInfo);
            int indexOffset = -1;
            if (this.indexBuffer != null) {
                int[] buf = this.indexBuffer;
                int schemaVersion = ReportSchema.version;
                builder.startVector(4, buf.length, 4);
                // Ints are added from the last to the first so the vector keeps array order.
                for (int j = buf.length - 1; j >= 0; --j) {
                    int x = buf[j];
                    builder.addInt(x);
                }
                indexOffset = builder.endVector();
            }

            int valueOffset = -1;
            if (this.valueBuffer != null) {
                double[] valueBuf = this.valueBuffer;
                int schemaVersion = ReportSchema.version;
                builder.startVector(8, valueBuf.length, 8);

                for (int j = valueBuf.length - 1; j >= 0; --j) {
                    double value = valueBuf[j];
                    builder.addDouble(value);
                }
                valueOffset = builder.endVector();
            }
            int doubleOffset = -1;
            if (this.doubleValues != null) {
                double[] doubleValuesBuf = this.doubleValues;
                int schemaVersion = ReportSchema.version;
                builder.startVector(8, doubleValuesBuf.length, 8);
                for (int j = doubleValuesBuf.length - 1; j >= 0; --j) {
                    double value = doubleValuesBuf[j];
                    builder.addDouble(value);
                }
                doubleOffset = builder.endVector();
            }

            // App name and version joined by an underscore, or the text null when no app name is
            // known.
            String str = !TextUtils.isEmpty(CoroutineLauncher.appName) ? CoroutineLauncher.appName + "_" + AppGlobalState.appVersion : "null";
            int appNameOffset = builder.createString(str);
            int tagOffset = builder.createString(!TextUtils.isEmpty(tag) ? tag : "null");
            int satellitesOffset = encodeSatellites(builder, satellites);
            builder.startTable(23);
            builder.addIntField(0, this.callCount);
            builder.addLongField(1, this.startTimeMillis);
            builder.addIntField(2, statusCode);
            builder.addIntField(3, this.useSmoothing ? 1 : 0);
            builder.addIntField(4, AppGlobalState.algoVersion);
            builder.addOffsetField(5, appNameOffset);
            builder.addIntField(6, sourceType);
            builder.addOffsetField(7, tagOffset);
            builder.addIntField(8, AppGlobalState.algoMode);
            builder.addIntField(9, AppGlobalState.algoSubMode);
            // Counts the raw list with nulls included, so it can exceed the entries encoded in
            // field 18; -1 means there was no list.
            builder.addIntField(10, measurements != null ? measurements.size() : -1);
            builder.addIntField(11, inputFlag);
            builder.addIntField(12, outputFlag);
            // Optional parts are added only for offsets above 0, so -1 results leave their fields
            // out, while the ephemeris text and app id in fields 20 and 22 are always written.
            if (indexOffset > 0) {
                builder.addOffsetField(13, indexOffset);
            }
            if (valueOffset > 0) {
                builder.addOffsetField(14, valueOffset);
            }
            if (doubleOffset > 0) {
                builder.addOffsetField(15, doubleOffset);
            }
            if (rtkLocationOffset > 0) {
                builder.addOffsetField(16, rtkLocationOffset);
            }
            if(locationOffset>0){
                builder.addOffsetField(17, locationOffset);
            }
            if (measurementsOffset>0) {
                builder.addOffsetField(18, measurementsOffset);
            }
            if(clockOffset>0){
                builder.addOffsetField(19, clockOffset);
            }

            builder.addOffsetField(20, ephemerisOffset);

            if (satellitesOffset > 0) {
                builder.addOffsetField(21, satellitesOffset);
            }
            builder.addOffsetField(22, appIdOffset);

            // finish closes the root table before toByteArray; the bytes are then gzipped and
            // Base64-encoded, and an empty result is not sent.
            builder.finish(builder.endTable());
            byte[] gzipData = GeoUtils.gzip(builder.toByteArray());
            String message = Base64Encoder.encode(gzipData);
            if (!TextUtils.isEmpty(message)) {
                StatsReporter.report(100212, message.getBytes());
            }
        } catch (Exception e) {
            // Any exception, such as from a null rtkLocation or satellites list, drops this report
            // after it has already counted toward the cap.
            Logger2.error("gnssalgo", e);
        }

    }
}
