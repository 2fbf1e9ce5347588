/*
 * Collects satellite status and raw GNSS measurements and encodes each callback into a binary
 * table with ProtoWriter. The table is gzipped, Base64-encoded and handed to StatsReporter. The
 * config value gnss_signal_collect_mode controls collection: 0 stops it, 2 starts it at
 * construction, and 1 leaves it to command events. start and stop add or remove the two listener
 * fields, and the static encode methods build the vectors and clock group that the listeners
 * attach to their tables.
 */
package app.gnss3;

import location.SdkServices;
import android.os.SystemClock;

import protobuf.ProtoWriter;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import location.command.CommandDispatcher;
import location.command.CommandListener;

import config.ServiceLocator;

import threading.AppContext;

import encoding.Base64Encoder;


import geo.GeoUtils;

import app.gnss.GnssMeasurement;
import app.gnss.GnssSampleRecord;

import app.thread.HandlerWrapper;

import app.location3.GnssListener;
import app.location3.SatelliteListener;

import logging.Logger2;

import schema.ClockSchema;
import schema.MeasurementEntry;
import schema.MeasurementSchema;
import schema.SignalEntry;
import schema.SignalSchema;

import app.sdkinfo.SdkInfo;

import services.CoroutineLauncher;

import app.secure.prefs.StatsReporter;

import tables.GroupTable;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class GnssSignalCollector {

    /**
     * Read once from config in the constructor. Only mode 1 lets command events switch collection
     * on and off.
     */
    public int mode;
    /**
     * Guards against registering or removing the listeners twice: start sets it and stop clears
     * it.
     */
    public boolean collecting = false;
    /**
     * Both listeners receive their callbacks on this handler's scheduler.
     */
    public final HandlerWrapper handle;

    public GnssSignalCollector(AppContext appContext) {
        CommandListener listener = new CommandListener() {
            @Override
            public long getMask() {
                return (long) 4;
            }

            @Override
            public void onEvent(int event) {
                // In mode 1, event 4 starts collection when CommandDispatcher.naviCmd is set and
                // stops it otherwise. In every other mode the event is ignored.
                if (event == 4) {
                    if (CommandDispatcher.naviCmd) {
                        if (GnssSignalCollector.this.mode == 1) {
                            GnssSignalCollector.this.start();
                            return;
                        }
                        return;
                    } else if (GnssSignalCollector.this.mode == 1) {
                        GnssSignalCollector.this.stop();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
        };
        this.handle = SdkServices.handlerFactory.createHandlerWrapper(appContext);
        this.mode = ServiceLocator.ConfigAccessor.instance.getInt(0, "gnss_signal_collect_mode");
        int i = this.mode;
        // The listener fields are initialised before the constructor body runs, even though they
        // are declared below, so start here registers non-null listeners.
        if (i != 0) {
            if (i == 2) {
                start();
            }
        } else {
            stop();
        }
        // The command listener is added in every mode, although it acts only in mode 1.
        CommandDispatcher.addListener(listener);
    }

    public final synchronized void start() {
        if (!this.collecting) {
            try {
                CoroutineLauncher.locationProvider.get().addSatelliteListener(this.signalListener, this.handle.scheduler);
                // Below API level 26 only the satellite listener is registered. stop applies the
                // same check, so it removes what start added.
                if (SdkInfo.getOsApiLevel() >= 26) {
                    CoroutineLauncher.locationProvider.get().addGnssListener(this.measurementListener, this.handle.scheduler);
                }
            } catch (Exception e) {
                Logger2.error("GnssSignalCollector", e);
            }
        }
        this.collecting = true;
    }

    public final synchronized void stop() {
        if (this.collecting) {
            try {
                CoroutineLauncher.locationProvider.get().removeSatelliteListener(this.signalListener);
                if (SdkInfo.getOsApiLevel() >= 26) {
                    CoroutineLauncher.locationProvider.get().removeGnssListener(this.measurementListener);
                }
            } catch (Exception e) {
                Logger2.error("GnssSignalCollector", e);
            }
        }
        this.collecting = false;
    }

    /**
     * Writes one entry per non-null record, with booleans stored as bytes 1 or 0, then a vector of
     * the entry offsets, and returns the vector's offset. Returns -1 for a null list, a list of
     * only nulls, or any exception, and callers then leave the field out.
     */
    public static int encodeSignals(ProtoWriter protoWriter, List<GnssSampleRecord> list) {
        if (list != null) {
            try {
                ArrayList arrayList = new ArrayList();
                for (GnssSampleRecord next : list) {
                    if (next != null) {
                        arrayList.add(next);
                    }
                }
                if (arrayList.size() == 0) {
                    return -1;
                }
                int[] iArr = new int[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    GnssSampleRecord gnssSampleRecord = (GnssSampleRecord) arrayList.get(i);
                    iArr[i] = SignalEntry.write(protoWriter, (byte) (gnssSampleRecord.usedInFix ? 1 : 0), gnssSampleRecord.constellationType, gnssSampleRecord.cn0DbHz, gnssSampleRecord.elevationDegrees, gnssSampleRecord.azimuthDegrees, gnssSampleRecord.svid, (byte) (gnssSampleRecord.hasAlmanac ? 1 : 0), (byte) (gnssSampleRecord.hasEphemeris ? 1 : 0), gnssSampleRecord.carrierFrequencyHz);
                }
                int i2 = SignalSchema.tableId;
                protoWriter.startVector(4, iArr.length, 4);
                for (int length = iArr.length - 1; length >= 0; length--) {
                    protoWriter.addOffset(iArr[length]);
                }
                return protoWriter.endVector();
            } catch (Exception e) {
                Logger2.error("GnssSignalCollector", e);
            }
        }
        return -1;
    }

    /**
     * Has the same shape as encodeSignals but for raw measurements. Nulls are dropped, each entry
     * is written with all its fields, and the result is a vector offset, or -1 when nothing
     * remains or encoding throws.
     */
    public static int encodeMeasurements(ProtoWriter protoWriter, List<GnssMeasurement> list) {
        if (list != null) {
            try {
                ArrayList arrayList = new ArrayList();
                for (GnssMeasurement next : list) {
                    if (next != null) {
                        arrayList.add(next);
                    }
                }
                int size = arrayList.size();
                if (size == 0) {
                    return -1;
                }
                int[] iArr = new int[size];
                for (int i = 0; i < size; i++) {
                    GnssMeasurement gnssMeasurement = (GnssMeasurement) arrayList.get(i);
                    // A string "null" is created for every entry, and its offset is passed as the
                    // entry's string field.
                    int createString = protoWriter.createString("null");
                    int i2 = gnssMeasurement.accumulatedDeltaRangeState;
                    double d = gnssMeasurement.accumulatedDeltaRangeMeters;
                    double d2 = gnssMeasurement.accumulatedDeltaRangeUncertaintyMeters;
                    double d3 = gnssMeasurement.automaticGainControlLevelDb;
                    // Values arriving as Double.MAX_VALUE or Long.MAX_VALUE, or as -1 for carrier
                    // frequency, are rewritten as -9999. For example, a carrierCycles of
                    // Long.MAX_VALUE is written as -9999.
                    if (d3 == Double.MAX_VALUE) {
                        d3 = -9999.0d;
                    }
                    double d4 = d3;
                    float f = gnssMeasurement.carrierFrequencyHz;
                    if (f == -1.0f) {
                        f = -9999.0f;
                    }
                    float f2 = f;
                    long j = gnssMeasurement.carrierCycles;
                    if (j == Long.MAX_VALUE) {
                        j = -9999;
                    }
                    long j2 = j;
                    double d5 = gnssMeasurement.carrierPhase;
                    if (d5 == Double.MAX_VALUE) {
                        d5 = -9999.0d;
                    }
                    double d6 = d5;
                    double d7 = gnssMeasurement.carrierPhaseUncertainty;
                    if (d7 == Double.MAX_VALUE) {
                        d7 = -9999.0d;
                    }
                    double d8 = d7;
                    // These values, and the fields passed straight into write, get no sentinel
                    // check.
                    double d9 = gnssMeasurement.cn0DbHz;
                    int i3 = gnssMeasurement.constellationType;
                    int i4 = gnssMeasurement.multipathIndicator;
                    double d10 = gnssMeasurement.pseudorangeRateMetersPerSecond;
                    double d11 = gnssMeasurement.pseudorangeRateUncertaintyMetersPerSecond;
                    long j3 = gnssMeasurement.receivedSvTimeNanos;
                    long j4 = gnssMeasurement.receivedSvTimeUncertaintyNanos;
                    double d12 = gnssMeasurement.snrInDb;
                    if (d12 == Double.MAX_VALUE) {
                        d12 = -9999.0d;
                    }
                    iArr[i] = MeasurementEntry.write(protoWriter, i2, d, d2, d4, f2, j2, d6, d8, d9, createString, i3, i4, d10, d11, j3, j4, d12, gnssMeasurement.state, gnssMeasurement.svid, gnssMeasurement.timeOffsetNanos);
                }
                int i5 = MeasurementSchema.tableId;
                protoWriter.startVector(4, iArr.length, 4);
                for (int length = iArr.length - 1; length >= 0; length--) {
                    protoWriter.addOffset(iArr[length]);
                }
                return protoWriter.endVector();
            } catch (Exception e) {
                Logger2.error("GnssSignalCollector", e);
            }
        }
        return -1;
    }

    /**
     * Builds a single clock group rather than a vector, and returns its offset, or -1 for a null
     * clock or an exception.
     */
    public static int encodeClock(ProtoWriter protoWriter, AmapGnssClock amapGnssClock) {
        if (amapGnssClock != null) {
            try {
                // unavailable clock values are written as -9999
                double d = amapGnssClock.c;
                if (d == Double.MAX_VALUE) {
                    d = -9999.0d;
                }
                double d2 = amapGnssClock.d;
                if (d2 == -1.0d) {
                    d2 = -9999.0d;
                }
                double d3 = d2;
                double d4 = amapGnssClock.e;
                if (d4 == Double.MAX_VALUE) {
                    d4 = -9999.0d;
                }
                double d5 = d4;
                double d6 = amapGnssClock.f;
                if (d6 == -1.0d) {
                    d6 = -9999.0d;
                }
                double d7 = d6;
                long j = amapGnssClock.i;
                if (j == Long.MAX_VALUE) {
                    j = -9999;
                }
                long j2 = j;
                int i = amapGnssClock.j;
                int i2 = amapGnssClock.k;
                if (i2 == -1) {
                    i2 = -9999;
                }
                int i3 = i2;
                long j3 = amapGnssClock.l;
                double d8 = amapGnssClock.m;
                if (d8 == -1.0d) {
                    d8 = -9999.0d;
                }
                double d9 = d8;
                double j4 = -9999.0d;
                // The last two values stay -9999 unless the API level is at least 29 and a(128) or
                // a(256), respectively, returns true.
                long j5 = (SdkInfo.getOsApiLevel() < 29 || !amapGnssClock.a(128)) ? -9999 : amapGnssClock.g;
                if (SdkInfo.getOsApiLevel() >= 29 && amapGnssClock.a(256)) {
                    j4 = amapGnssClock.h;
                }
                return GroupTable.createGroup(protoWriter, d, d3, d5, d7, j2, i, i3, j3, d9, j5, j4);
            } catch (Exception e) {
                Logger2.error("GnssSignalCollector", e);
            }
        }
        return -1;
    }

    /**
     * Each measurement callback becomes one report. The measurement vector and clock group are
     * encoded first, so their offsets exist before startTable opens the four-field table.
     */
    public final GnssListener measurementListener = new GnssListener() {
        @Override
        public void onGnssChanged(List<GnssMeasurement> list, AmapGnssClock amapGnssClock) {
            try {
                ProtoWriter protoWriter = new ProtoWriter();
                int encodeMeasurements = GnssSignalCollector.encodeMeasurements(protoWriter, list);
                int encodeClock = GnssSignalCollector.encodeClock(protoWriter, amapGnssClock);
                int i = ClockSchema.tableId;
                protoWriter.startTable(4);
                // getClass() throws if assetCopier is null, which sends the callback to the catch;
                // the catch logs the error and no report is sent.
                CoroutineLauncher.assetCopier.getClass();
                // Field 0 holds wall-clock milliseconds and field 1 milliseconds since boot, so a
                // report can be matched to either timeline.
                protoWriter.addLong(0, System.currentTimeMillis());
                CoroutineLauncher.assetCopier.getClass();
                protoWriter.addLong(1, SystemClock.elapsedRealtime());
                // A -1 offset from an empty or failed encode leaves that field out of the table.
                if (encodeMeasurements > 0) {
                    protoWriter.addInt(2, encodeMeasurements);
                }
                if (encodeClock > 0) {
                    protoWriter.addInt(3, encodeClock);
                }
                protoWriter.finish(protoWriter.currentOffset());
                // The finished bytes are gzipped and Base64-encoded, and an empty result is not
                // reported.
                String encode = Base64Encoder.encode(GeoUtils.gzip(protoWriter.toByteArray()));
                if (!TextUtils.isEmpty(encode)) {
                    StatsReporter.report(100713, encode.getBytes());
                }
            } catch (Exception e) {
                Logger2.error("GnssSignalCollector", e);
            }
        }

        @Override
        public void onStatusChanged(int i) {
        }
    };

    /**
     * Only onSatellitesUpdated does any work. It reports each satellite list as a three-field
     * table of wall time, boot time and the signal vector under code 100712.
     */
    public final SatelliteListener signalListener = new SatelliteListener() {
        @Override
        public void onStop() {
        }

        @Override
        public void onError(int i) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSatellitesUpdated(int i, float f, List<GnssSampleRecord> list) {
            // Null or empty lists return before any writer is allocated.
            if (list != null && list.size() > 0) {
                try {
                    ProtoWriter protoWriter = new ProtoWriter();
                    int encodeSignals = GnssSignalCollector.encodeSignals(protoWriter, list);
                    int i2 = SignalSchema.tableId;
                    protoWriter.startTable(3);
                    CoroutineLauncher.assetCopier.getClass();
                    protoWriter.addLong(0, System.currentTimeMillis());
                    CoroutineLauncher.assetCopier.getClass();
                    protoWriter.addLong(1, SystemClock.elapsedRealtime());
                    if (encodeSignals > 0) {
                        protoWriter.addInt(2, encodeSignals);
                    }
                    protoWriter.finish(protoWriter.currentOffset());
                    String encode = Base64Encoder.encode(GeoUtils.gzip(protoWriter.toByteArray()));
                    if (!TextUtils.isEmpty(encode)) {
                        StatsReporter.report(100712, encode.getBytes());
                    }
                } catch (Exception e) {
                    Logger2.error("GnssSignalCollector", e);
                }
            }
        }
    };
}
