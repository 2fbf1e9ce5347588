/*
 * Puts the platform LocationManager behind the LocationService interface. Each platform listener
 * (gps and passive fixes, GNSS status, NMEA, raw measurements, navigation messages) is created
 * once in the constructor. Each one forwards its events to the app callback last stored in the
 * matching field, or drops them when that field is null. Location fixes go through
 * convertLocation, which applies configured time alignment, vendor accuracy overrides and extras
 * tagging. The constructor and start each post one vendor task to the shared handler. Each add or
 * request method checks permission and stores the callback before registering. The remove methods
 * use their argument at most for a stats message.
 */
package ble.scan;

import location.SdkServices;
import app.gnss.GnssNavigation;
import app.gnss.GnssSampleRecord;
import app.location3.GnssListener;
import app.location3.LocationRequest;
import app.location3.LocationService;
import app.location3.NmeaListener;
import app.location3.SatelliteListener;
import app.secure.prefs.StatsReporter;
import logging.Logger2;

import android.location.GnssClock;
import android.location.GnssMeasurement;
import android.location.GnssMeasurementRequest;
import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import android.text.TextUtils;

import vendor.ApproxLocationA;
import vendor.ApproxLocationC;
import vendor.ApproxLocationD;
import vendor.ApproxLocationE;

import location.command.CommandDispatcher;

import com.amap.location.support.bean.gnss.AmapGnssClock;
import com.amap.location.support.bean.location.AmapLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import config.ConfigReader;
import config.ServiceLocator;

import platform.compat.PermissionUtils;
import platform.compat.ReflectionCache;
import platform.compat.SignalExecutor;
import platform.compat.SystemServiceHelper;

import threading.AppContext;
import location.SdkContext;

import app.signal.SignalDispatcher;

public final class GnssProvider implements LocationService {

    /**
     * Read from config key "timeAlign" with a default of 0. convertLocation replaces a fix's
     * elapsed time once the gap reaches this many seconds. 0 and negative values other than -1
     * turn that off, and -1 makes it replace the time on every fix.
     */
    public final long timeAlignSeconds;
    /**
     * Set by requestSingleLocation. gpsListener and its provider-state methods read it on each
     * event and do nothing while it is null. stop re-requests updates with it.
     */
    public LocationRequest locationCallback;
    public final LocationListener gpsListener;
    public SatelliteListener satelliteCallback;
    /**
     * Set by requestLocationUpdates. Only passiveListener reads it, and it receives passive fixes
     * whose provider is "gps".
     */
    public LocationRequest passiveCallback;
    public final LocationListener passiveListener;
    /**
     * Built on the scheduler's looper, or on the main looper when there is none. It runs the
     * vendor tasks and delivers NMEA, navigation messages and non-full-tracking measurements.
     */
    public final Handler handler;
    public final GnssStatus.Callback satelliteStatusCallback;
    public NmeaListener nmeaCallback;
    public final OnNmeaMessageListener nmeaListener;
    public GnssListener measurementCallback;
    /**
     * Set true by addGnssListener just before the platform call and cleared by removeGnssListener.
     * stop reads it before removal to decide whether to register measurements again.
     */
    public boolean measurementsRequested;
    public final GnssMeasurementsEvent.Callback measurementsListener;
    public app.location3.LocationListener navMessageCallback;
    public final GnssNavigationMessage.Callback navigationListener;
    public boolean locExtrasEnabled;
    /**
     * Read from config key "sysrecscene" with "" as default. Empty means throttled info logging.
     * "#" records every fix. A list such as "#3#5#" records fixes only while
     * CommandDispatcher.scene is 3 or 5.
     */
    public final String recScene;

    public GnssProvider() {
        // Placeholder only, because the end of the constructor overwrites it from config key
        // "locExtras".
        locExtrasEnabled = true;
        this.gpsListener = new LocationListener() {
            // Elapsed realtime of the last info log, starting at 0, and used to throttle logging
            // when recScene is empty.
            public long lastLogTimeMillis = 0L;
            // Reused for every recorded fix and cleared with setLength(0) first, so no text
            // carries over between fixes.
            public final StringBuilder logBuilder = new StringBuilder();

            @Override
            public final void onLocationChanged(Location location) {
                AmapLocation amapLocation = null;
                // Null fixes and fixes from any provider other than "gps" are ignored entirely,
                // including stats.
                if (location != null && "gps".equals(location.getProvider())) {
                    // The counter pair depends on whether CommandDispatcher is initialized. Scene
                    // 5 also reports the second pair.
                    StatsReporter.report(CommandDispatcher.initialized ? 102211 : 102206);

                    if (CommandDispatcher.scene == 5) {
                        StatsReporter.report(CommandDispatcher.initialized ? 102311 : 102306);
                    }

                    // The fix is converted only when a callback exists. Otherwise amapLocation
                    // stays null and the recorded line below leaves out its last three fields.
                    if (locationCallback != null) {
                        amapLocation = convertLocation(GnssProvider.this, location);
                        locationCallback.onLocation(amapLocation);
                        SignalDispatcher.dispatch(1L, amapLocation);
                    }

                    if (TextUtils.isEmpty(recScene)) {
                        // Logs at most once per 10 s of elapsed realtime. For example, with the
                        // last log at t=0, fixes at 3 s and 8 s are skipped and the one at 13 s is
                        // logged and resets the timer.
                        if (SystemClock.elapsedRealtime() - lastLogTimeMillis >= 10000) {
                            Logger2.logInfo("sysgnssprd", "rec gps:" + location.getLatitude() + "," + location.getLongitude() + "," + location.getTime());
                            lastLogTimeMillis = SystemClock.elapsedRealtime();
                        }
                    } else if (recScene.equals("#") || recScene.contains("#" + CommandDispatcher.scene + "#")) {
                        // Builds a "#"-separated record of elapsed realtime, wall time, fix time,
                        // then longitude and latitude times 1e6 cut to int (116.397128 becomes
                        // 116397128), then accuracy, speed and bearing, and finally the converted
                        // fields when present.
                        logBuilder.setLength(0);
                        logBuilder.append(SystemClock.elapsedRealtime()).append("#");
                        logBuilder.append(System.currentTimeMillis()).append("#");
                        logBuilder.append(location.getTime()).append("#");
                        logBuilder.append((int) (location.getLongitude() * 1E6)).append("#");
                        logBuilder.append((int) (location.getLatitude() * 1E6)).append("#");
                        logBuilder.append(location.getAccuracy()).append("#");
                        logBuilder.append(location.getSpeed()).append("#");
                        logBuilder.append(location.getBearing()).append("#");

                        if (amapLocation != null) {
                             logBuilder.append(amapLocation.b).append("#");
                             logBuilder.append(amapLocation.subType).append("#");
                             logBuilder.append(amapLocation.a("satelliteCount")).append("#");
                        }

                        StatsReporter.report(110169, logBuilder.toString().getBytes());
                    }

                    // Reported on every accepted gps fix whenever a sink is set, independent of
                    // the callback and recScene.
                    if (StatsReporter.sink != null) {
                        StatsReporter.sink.report(110122, 20000, null);
                    }
                }
            }

            @Override
            public final void onProviderDisabled(String provider) {
                // Provider state changes go to the current locationCallback. onStatusChanged
                // passes its arguments as (status, provider) and drops extras.
                LocationRequest request = GnssProvider.this.locationCallback;
                if (request != null)
                    request.onProviderDisabled(provider);
            }

            @Override
            public final void onProviderEnabled(String provider) {
                LocationRequest request = GnssProvider.this.locationCallback;
                if (request != null)
                    request.onProviderEnabled(provider);
            }

            @Override
            public final void onStatusChanged(String provider, int status, Bundle extras) {
                LocationRequest request = GnssProvider.this.locationCallback;
                if (request != null)
                    request.onProviderStatus(status, provider);
            }
        };

        this.passiveListener = new LocationListener() {
            @Override
            public final void onLocationChanged(Location location) {
                // Uses the same gps filter as gpsListener, but passive fixes only reach
                // passiveCallback, with no stats, logging or signal dispatch.
                if (location == null || !"gps".equals(location.getProvider()))
                    return;
                GnssProvider gnssProvider = GnssProvider.this;
                if (gnssProvider.passiveCallback != null) {
                    AmapLocation amapLocation = convertLocation(gnssProvider, location);
                    gnssProvider.passiveCallback.onLocation(amapLocation);
                }
            }

            @Override
            public final void onProviderDisabled(String provider) {
                LocationRequest request = GnssProvider.this.passiveCallback;
                if (request != null)
                    request.onProviderDisabled(provider);
            }

            @Override
            public final void onProviderEnabled(String provider) {
                LocationRequest request = GnssProvider.this.passiveCallback;
                if (request != null)
                    request.onProviderEnabled(provider);
            }

            @Override
            public final void onStatusChanged(String provider, int status, Bundle extras) {
                LocationRequest request = GnssProvider.this.passiveCallback;
                if (request != null)
                    request.onProviderStatus(status, provider);
            }
        };

        // Falling back to the main looper guarantees the Handler constructor always gets a
        // non-null looper.
        Looper looper = SignalExecutor.getLooper(SdkContext.scheduler);
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());

        // At most one task is posted, and the first matching branch wins in the order mode A, mode
        // B, mode C, then ApproxLocationC support. start posts the matching counterpart task in
        // the same order.
        if (StatsReporter.isModeA() && ApproxLocationA.isAvailable())
            handler.post(new InitTaskA());
        else if (StatsReporter.isModeB() && ApproxLocationE.isAvailable())
            handler.post(new RetryInitTaskE());
        else if (StatsReporter.isModeC() && ApproxLocationD.isAvailable())
            handler.post(new ApproxPermissionTaskD());
        else if (ApproxLocationC.isSupported() && ApproxLocationC.isAvailable())
            handler.post(new ApproxPermissionTaskC());

        this.satelliteStatusCallback = new GnssStatus.Callback() {
            @Override
            public final void onFirstFix(int ttffMillis) {
                // Passes the time to first fix in milliseconds to the satellite listener's
                // onError.
                SatelliteListener satelliteListener = GnssProvider.this.satelliteCallback;
                if (satelliteListener != null)
                    satelliteListener.onError(ttffMillis);
            }

            @Override
            public final void onSatelliteStatusChanged(GnssStatus status) {
                GnssProvider gnssProvider = GnssProvider.this;
                gnssProvider.getClass();
                if (status == null)
                    return;
                try {
                    int satelliteCount = status.getSatelliteCount();
                    // A status with zero satellites is dropped, so the listener never gets an
                    // empty list.
                    if (satelliteCount == 0)
                        return;
                    ArrayList<GnssSampleRecord> satellites = new ArrayList<>();
                    float cn0Sum = 0.0f;
                    int cn0Count = 0;
                    int usedInFixCount = 0;
                    for (int i = 0; i < satelliteCount; i++) {
                        // Carrier frequency is only read on API 26 and later. On older versions
                        // the records carry false and 0.
                        int sdkInt = Build.VERSION.SDK_INT;
                        boolean hasCarrierFrequency = false;
                        float carrierFrequencyHz = 0.0f;
                        if (sdkInt >= 26) {
                            hasCarrierFrequency = status.hasCarrierFrequencyHz(i);
                            carrierFrequencyHz = status.getCarrierFrequencyHz(i);
                        }
                        GnssSampleRecord record = new GnssSampleRecord(status.getConstellationType(i), status.getSvid(i), status.getCn0DbHz(i), status.usedInFix(i), status.getElevationDegrees(i), status.getAzimuthDegrees(i), status.hasEphemerisData(i), status.hasAlmanacData(i), hasCarrierFrequency, carrierFrequencyHz);
                        satellites.add(record);
                        if (status.usedInFix(i)) {
                            usedInFixCount++;
                        }
                        // The average counts only satellites with positive C/N0. For example, 30,
                        // 40 and 0 dB-Hz give (30+40)/2 = 35, and when none is positive the
                        // average is 0 instead of a division by zero.
                        if (status.getCn0DbHz(i) > 0.0f) {
                            cn0Count++;
                            cn0Sum += status.getCn0DbHz(i);
                        }
                    }
                    float avgCn0 = cn0Count == 0 ? 0.0f : cn0Sum / cn0Count;
                    // The listener call and the signal dispatch both happen only while a satellite
                    // callback is set.
                    SatelliteListener listener1 = gnssProvider.satelliteCallback;
                    if (listener1 != null) {
                        listener1.onSatellitesUpdated(usedInFixCount, avgCn0, satellites);
                        SignalDispatcher.dispatch(16L, usedInFixCount, avgCn0, satellites);
                    }
                } catch (Exception e) {
                    // An exception from any status accessor drops the whole update rather than
                    // delivering a partial list.
                    Logger2.logWarnWithMessage("sysgnssprd", "", e);
                }
            }

            @Override
            public final void onStarted() {
                SatelliteListener listener = GnssProvider.this.satelliteCallback;
                if (listener != null)
                    listener.onStop();
            }

            @Override
            public final void onStopped() {
                SatelliteListener listener = GnssProvider.this.satelliteCallback;
                if (listener != null)
                    listener.onStart();
            }
        };

        this.nmeaListener = new OnNmeaMessageListener() {
            @Override
            public final void onNmeaMessage(String message, long timestamp) {
                // Passes the arguments as (timestamp, message), the reverse of the platform
                // callback's order.
                NmeaListener listener = GnssProvider.this.nmeaCallback;
                if (listener != null)
                    listener.onNmeaReceived(timestamp, message);
            }
        };

        this.measurementsListener = new GnssMeasurementsEvent.Callback() {
            @Override
            public final void onGnssMeasurementsReceived(GnssMeasurementsEvent event) {
                // Events are dropped before any conversion when they are null or when no
                // measurement callback is set.
                if (event == null)
                    return;
                GnssProvider gnssProvider = GnssProvider.this;
                GnssListener listener = gnssProvider.measurementCallback;
                if (listener == null)
                    return;

                Collection measurements = event.getMeasurements();
                gnssProvider.getClass();
                ArrayList<app.gnss.GnssMeasurement> list = new ArrayList<>();
                if (measurements != null) {
                    try {
                        Iterator iterator = measurements.iterator();
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            if (!hasNext) {
                                break;
                            }
                            GnssMeasurement measurement = (GnssMeasurement) iterator.next();
                            app.gnss.GnssMeasurement record = new app.gnss.GnssMeasurement();
                            record.describeContents = measurement.describeContents();
                            // Fields guarded by a Double.MIN_VALUE comparison keep the record's
                            // default when the platform value equals Double.MIN_VALUE.
                            if (measurement.getAccumulatedDeltaRangeMeters() != Double.MIN_VALUE) {
                                record.accumulatedDeltaRangeMeters = measurement.getAccumulatedDeltaRangeMeters();
                            }
                            record.accumulatedDeltaRangeState = measurement.getAccumulatedDeltaRangeState();
                            if (measurement.getAccumulatedDeltaRangeUncertaintyMeters() != Double.MIN_VALUE) {
                                record.accumulatedDeltaRangeUncertaintyMeters = measurement.getAccumulatedDeltaRangeUncertaintyMeters();
                            }
                            // Optional values are copied only when their has-method is true and
                            // the value is not NaN or MIN_VALUE. Each copy also passes a bit to
                            // addFlags: SNR 1, carrier frequency 512, cycles 1024, phase 2048,
                            // phase uncertainty 4096, AGC 8192 (API 26+) and code type 16384 (API
                            // 29+).
                            int sdkInt = Build.VERSION.SDK_INT;
                            if (sdkInt >= 26 && measurement.hasAutomaticGainControlLevelDb() && !Double.isNaN(measurement.getAutomaticGainControlLevelDb())) {
                                record.addFlags(8192);
                                record.automaticGainControlLevelDb = measurement.getAutomaticGainControlLevelDb();
                            }
                            if (measurement.hasCarrierFrequencyHz() && !Float.isNaN(measurement.getCarrierFrequencyHz())) {
                                record.addFlags(512);
                                record.carrierFrequencyHz = measurement.getCarrierFrequencyHz();
                            }
                            if (measurement.hasCarrierCycles() && measurement.getCarrierCycles() != Long.MIN_VALUE) {
                                record.addFlags(1024);
                                record.carrierCycles = measurement.getCarrierCycles();
                            }
                            if (measurement.hasCarrierPhase() && !Double.isNaN(measurement.getCarrierPhase())) {
                                record.addFlags(2048);
                                record.carrierPhase = measurement.getCarrierPhase();
                            }
                            if (measurement.hasCarrierPhaseUncertainty() && !Double.isNaN(measurement.getCarrierPhaseUncertainty())) {
                                record.addFlags(4096);
                                record.carrierPhaseUncertainty = measurement.getCarrierPhaseUncertainty();
                            }
                            if (measurement.getCn0DbHz() != Double.MIN_VALUE) {
                                record.cn0DbHz = measurement.getCn0DbHz();
                            }
                            if (sdkInt >= 29 && measurement.hasCodeType()) {
                                record.addFlags(16384);
                                // An "UNKNOWN" code type is stored as "0", and any other code is
                                // copied unchanged.
                                record.codeType = "UNKNOWN".equals(measurement.getCodeType()) ? "0" : measurement.getCodeType();
                            }
                            record.constellationType = measurement.getConstellationType();
                            record.multipathIndicator = measurement.getMultipathIndicator();
                            if (measurement.getPseudorangeRateMetersPerSecond() != Double.MIN_VALUE) {
                                record.pseudorangeRateMetersPerSecond = measurement.getPseudorangeRateMetersPerSecond();
                            }
                            if (measurement.getPseudorangeRateUncertaintyMetersPerSecond() != Double.MIN_VALUE) {
                                record.pseudorangeRateUncertaintyMetersPerSecond = measurement.getPseudorangeRateUncertaintyMetersPerSecond();
                            }
                            record.receivedSvTimeNanos = measurement.getReceivedSvTimeNanos();
                            record.receivedSvTimeUncertaintyNanos = measurement.getReceivedSvTimeUncertaintyNanos();
                            if (measurement.hasSnrInDb() && !Double.isNaN(measurement.getSnrInDb())) {
                                record.addFlags(1);
                                record.snrInDb = measurement.getSnrInDb();
                            }
                            record.state = measurement.getState();
                            record.svid = measurement.getSvid();
                            record.timeOffsetNanos = measurement.getTimeOffsetNanos();
                            list.add(record);
                        }
                    } catch (Throwable e) {
                        Logger2.logWarnWithMessage("sysgnssprd", "", e);
                    }
                }
                GnssClock clock = event.getClock();
                gnssProvider.getClass();
                // The clock is converted the same way, calling b with a presence bit for each
                // optional value: leap second 1, time uncertainty 2, full bias 4, bias 8, bias
                // uncertainty 16, drift 32, drift uncertainty 64, elapsed realtime 128, and its
                // uncertainty 256. A null clock yields an empty AmapGnssClock that is still
                // delivered.
                AmapGnssClock amapClock = new AmapGnssClock();
                try {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (clock != null) {
                        amapClock.b = clock.describeContents();
                        if (clock.hasBiasNanos() && !Double.isNaN(clock.getBiasNanos())) {
                            amapClock.b(8);
                            amapClock.c = clock.getBiasNanos();
                        }
                        if (clock.hasBiasUncertaintyNanos() && !Double.isNaN(clock.getBiasUncertaintyNanos())) {
                            amapClock.b(16);
                            amapClock.d = clock.getBiasUncertaintyNanos();
                        }
                        if (clock.hasDriftNanosPerSecond() && !Double.isNaN(clock.getDriftNanosPerSecond())) {
                            amapClock.b(32);
                            amapClock.e = clock.getDriftNanosPerSecond();
                        }
                        if (clock.hasDriftUncertaintyNanosPerSecond() && !Double.isNaN(clock.getDriftUncertaintyNanosPerSecond())) {
                            amapClock.b(64);
                            amapClock.f = clock.getDriftUncertaintyNanosPerSecond();
                        }
                        if (sdkInt >= 29 && clock.hasElapsedRealtimeUncertaintyNanos() && !Double.isNaN(clock.getElapsedRealtimeUncertaintyNanos())) {
                            amapClock.b(256);
                            amapClock.h = clock.getElapsedRealtimeUncertaintyNanos();
                        }
                        if (sdkInt >= 29 && clock.hasElapsedRealtimeNanos()) {
                            amapClock.b(128);
                            amapClock.g = clock.getElapsedRealtimeNanos();
                        }
                        if (clock.hasFullBiasNanos() && clock.getFullBiasNanos() != Long.MIN_VALUE) {
                            amapClock.b(4);
                            amapClock.i = clock.getFullBiasNanos();
                        }
                        amapClock.j = clock.getHardwareClockDiscontinuityCount();
                        if (clock.hasLeapSecond() && clock.getLeapSecond() != Integer.MIN_VALUE) {
                            amapClock.b(1);
                            amapClock.k = clock.getLeapSecond();
                        }
                        amapClock.l = clock.getTimeNanos();
                        if (clock.hasTimeUncertaintyNanos() && !Double.isNaN(clock.getTimeUncertaintyNanos())) {
                            amapClock.b(2);
                            amapClock.m = clock.getTimeUncertaintyNanos();
                        }
                    }
                } catch (Throwable e) {
                    Logger2.logWarnWithMessage("sysgnssprd", "", e);
                }

                // Runs even after a partial conversion failure. The dispatch passes (clock, list),
                // the reverse of the listener's argument order.
                listener.onGnssChanged(list, amapClock);
                SignalDispatcher.dispatch(8L, amapClock, list);
            }

            @Override
            public final void onStatusChanged(int status) {
                GnssListener listener = GnssProvider.this.measurementCallback;
                if (listener != null)
                    listener.onStatusChanged(status);
            }
        };

        this.navigationListener = new GnssNavigationMessage.Callback() {
            @Override
            public final void onGnssNavigationMessageReceived(GnssNavigationMessage message) {
                if (message == null)
                    return;
                GnssProvider gnssProvider = GnssProvider.this;
                app.location3.LocationListener locationListener = gnssProvider.navMessageCallback;
                if (locationListener == null)
                    return;

                gnssProvider.getClass();
                // If a getter throws, the partly filled navigation object is still delivered.
                GnssNavigation navigation = new GnssNavigation();
                try {
                    navigation.data = message.getData();
                    navigation.messageId = message.getMessageId();
                    navigation.status = message.getStatus();
                    navigation.submessageId = message.getSubmessageId();
                    navigation.svid = message.getSvid();
                    navigation.type = message.getType();
                } catch (Throwable e) {
                    Logger2.logWarnWithMessage("sysgnssprd", "", e);
                }

                locationListener.onLocationChanged(navigation);
            }

            @Override
            public final void onStatusChanged(int status) {
                app.location3.LocationListener listener = GnssProvider.this.navMessageCallback;
                if (listener != null)
                    listener.onStatusChanged(status);
            }
        };

        // Config is read after every listener exists. The listeners only read recScene,
        // timeAlignSeconds and locExtrasEnabled when events arrive, by which point these fields
        // are set.
        ConfigReader config = ServiceLocator.ConfigAccessor.config;
        this.timeAlignSeconds = config.getLong(0L, "timeAlign");
        this.recScene = config.getString("sysrecscene", "");
        this.locExtrasEnabled = config.getInt(1, "locExtras") == 1;
    }

    /**
     * Builds an AmapLocation for provider "gps" from a platform fix. It always returns the object,
     * even when a throwable stops filling it partway. The provider argument supplies the
     * configured alignment and extras settings.
     */
    public static AmapLocation convertLocation(GnssProvider provider, Location location) {
        // Sits outside the try, so a null provider throws NullPointerException to the caller
        // instead of being logged.
        provider.getClass();

        AmapLocation amapLocation = new AmapLocation("gps", 0, -999);

        try {
            amapLocation.f = location.getLatitude();
            amapLocation.g = location.getLongitude();

            amapLocation.d = location.getTime();
            int sdkInt = Build.VERSION.SDK_INT;
            // Field e holds elapsed realtime in nanoseconds, while systemTimeMillis below is in
            // milliseconds.
            amapLocation.e = location.getElapsedRealtimeNanos();

            SdkServices.assetCopier.getClass();
            long systemTimeMillis = SystemClock.elapsedRealtime();

            // Replace the fix's elapsed time with the current one when they differ too much
            long timeAlignSeconds = provider.timeAlignSeconds;
            if (timeAlignSeconds > 0L || timeAlignSeconds == -1L) {
                // With timeAlign 5, now 100000 ms and fix time 94000 ms, the gap is 6000/1000 = 6
                // >= 5, so e becomes 100000*1000000 ns. Integer division means a 5999 ms gap
                // counts as 5 s.
                if (Math.abs(systemTimeMillis - (location.getElapsedRealtimeNanos() / 1000000L)) / 1000L >= provider.timeAlignSeconds) {
                    amapLocation.e = systemTimeMillis * 1000000L;
                }
            }

            // Stores this receive time in ms under "gnss_first_rec_time", even when e is not
            // replaced.
            amapLocation.g(systemTimeMillis, "gnss_first_rec_time");
            amapLocation.h = location.getAltitude();
            amapLocation.k = location.getAccuracy();

            // In mode A with the vendor feature enabled, the reported accuracy is replaced by the
            // vendor's accuracyMeters.
            if (StatsReporter.isModeA() && (ApproxLocationA.isAvailable() && ApproxLocationA.enabled)) {
                amapLocation.k = ApproxLocationA.isAvailable() ? (float) ApproxLocationA.accuracyMeters : 10000.0f;
            }

            // In mode B with the vendor feature enabled, accuracy comes from the "flAcc" extra.
            // Missing extras, a missing key or an unparsable value all leave the 2000 m default.
            if (StatsReporter.isModeB() && (ApproxLocationE.isAvailable() && ApproxLocationE.enabled)) {
                 float accuracyVal = 2000.0f;
                 Bundle extras = location.getExtras();
                 if (extras != null) {
                     try {
                         accuracyVal = Float.parseFloat(extras.getString("flAcc"));
                     } catch (Exception ignored) {}
                 }
                 amapLocation.k = accuracyVal;
            }
            
            amapLocation.j = location.getBearing();
            amapLocation.i = location.getSpeed();

            // Bearing, speed and vertical accuracies exist only on API 26 and later and otherwise
            // keep the defaults.
            if (sdkInt >= 26) {
                amapLocation.n = location.getBearingAccuracyDegrees();
                amapLocation.m = location.getSpeedAccuracyMetersPerSecond();
                amapLocation.l = location.getVerticalAccuracyMeters();
            }

            Bundle extras = location.getExtras();
            if (extras != null) {
                try {
                    // The satellite count is cast to byte, so counts above 127 wrap, for example
                    // 130 becomes -126.
                    amapLocation.g((byte) extras.getInt("satellites", 0), "satelliteCount");
                    if (StatsReporter.isModeC() || StatsReporter.isModeD()) {
                        // In modes C and D, a SourceType of 128 sets subType 768. Otherwise, bit 2
                        // set with bit 1 clear sets 770, so 2 or 6 give 770 while 3 does not. The
                        // default -1 has both bits set and changes nothing.
                        int sourceType = extras.getInt("SourceType", -1);
                        if (sourceType == 128) {
                            amapLocation.subType = 768;
                        } else if ((sourceType & 2) == 2 && (sourceType & 1) != 1) {
                            amapLocation.subType = 770;
                        }
                    }

                    if (provider.locExtrasEnabled) {
                        // Builds a list of keys such as "oe_satellites#oe_flAcc#", in keySet
                        // iteration order, cut to the first 1000 characters before it is stored.
                        StringBuilder keyStrBuilder = new StringBuilder();
                        for (String key : extras.keySet()) {
                            keyStrBuilder.append("oe_").append(key).append("#");
                        }
                        String keys = keyStrBuilder.toString();
                        if (!TextUtils.isEmpty(keys)) {
                            if (keys.length() > 1000) {
                                keys = keys.substring(0, 1000);
                            }
                            amapLocation.g(keys, "extrasKeys");
                        }
                    }
                } catch (Exception e) {
                    Logger2.logWarnWithMessage("sysgnssprd", "", e);
                }
            }

            boolean isMocked = false;
            try {
                // The isFromMockProvider method is found reflectively once and cached in
                // ReflectionCache.cachedMethod. Any failure counts as not mocked, and field s then
                // gets 1 for mocked or 0.
                if (ReflectionCache.cachedMethod == null) {
                    ReflectionCache.cachedMethod = Location.class.getMethod("isFromMockProvider", new Class[0]);
                }
                if (ReflectionCache.cachedMethod != null) {
                     isMocked = (Boolean) ReflectionCache.cachedMethod.invoke(location, new Object[0]);
                }
            } catch (Exception ignored) {}
            amapLocation.s = isMocked ? 1 : 0;

        } catch (Throwable th) {
            Logger2.logWarnWithMessage("sysgnssprd", "", th);
        }
        return amapLocation;
    }

    @Override
    public final void stop() {
        // Removes gps updates and the measurement callback, then requests gps updates again with
        // the same locationCallback. Measurements are registered again only if they were
        // registered before.
        unregisterLocationListener(locationCallback);
        // Must be read before removeGnssListener, which clears the flag. Reading it later would
        // stop measurements from ever being registered again.
        boolean wasRequested = measurementsRequested;
        removeGnssListener(measurementCallback);
        LocationRequest locationRequest = locationCallback;
        if (locationRequest != null) {
            requestSingleLocation(locationRequest, SdkContext.scheduler);
        }
        if (wasRequested) {
            GnssListener listener = measurementCallback;
            if (listener != null) {
                addGnssListener(listener, SdkContext.scheduler);
            }
        }
    }

    @Override
    public final boolean unregisterLocationListener(LocationRequest request) {
        boolean result;
        try {
            LocationManager locationManager = SystemServiceHelper.getLocationManager();
            locationManager.removeUpdates(this.gpsListener);
            StatsReporter.report(110143, ("system gps remove:" + request.intervalMillis + "," + request.minDistance).getBytes());
            result = true;
        } catch (Exception ex) {
            Logger2.logWarnWithMessage("sysgnssprd", "system gps remove error", ex);
            result = false;
        }
        return result;
    }

    @Override
    public final boolean requestLocationUpdates(LocationRequest request, AppContext ctx) {
        boolean result;
        // Either fine or coarse permission is enough. The callback is stored before registration,
        // so it stays set even when registration fails.
        if (PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION") || PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
             this.passiveCallback = request;
             try {
                 LocationManager lm = SystemServiceHelper.getLocationManager();
                 Looper looper = SignalExecutor.getLooper(ctx);
                 if (looper == null) {
                     looper = Looper.getMainLooper();
                 }
                 lm.requestLocationUpdates("passive",
                     request.intervalMillis,
                     (float) request.minDistance,
                     passiveListener,
                     looper);
                 // Stats 110144 with "1" marks a passive request, and registerLocationListener
                 // reports "2" when it removes passive updates.
                 StatsReporter.report(110144, "1".getBytes());
                 result = true;
             } catch (Exception e) {
                 Logger2.logWarnWithMessage("sysgnssprd", "", e);
                 result = false;
             }
        } else {
            Logger2.logWarn("sysgnssprd", "requestPassiveUpdates: no loc permission");
            result = false;
        }
        return result;
    }

    @Override
    public final boolean addSatelliteListener(SatelliteListener listener, AppContext ctx) {
        // Needs fine permission. ctx is ignored, and each call builds a new Handler on the
        // scheduler's looper.
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.logWarn("sysgnssprd", "registerSatelliteStatusCallback: no loc permission");
            return false;
        }

        this.satelliteCallback = listener;
        boolean registered = false;
        try {
            if (this.satelliteStatusCallback != null) {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                Looper looper = SignalExecutor.getLooper(SdkContext.scheduler);
                Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
                registered = lm.registerGnssStatusCallback(this.satelliteStatusCallback, handler);
            }
        } catch (Exception e) {
            Logger2.logWarnWithMessage("sysgnssprd", "", e);
        }
        return registered;
    }

    @Override
    public final boolean addGnssListener(GnssListener listener, AppContext ctx) {
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.logWarn("sysgnssprd", "registerGnssMeasurementsCallback: no loc permission");
            return false;
        }

        this.measurementCallback = listener;
        // Needs API 25 or later. On API 31+, config "gnss_full_tracking" selects a full-tracking
        // request delivered on SignalExecutor's executor, and otherwise measurements arrive on
        // handler. The flag is set before the platform call, so it stays true if that call throws,
        // which returns false.
        if (Build.VERSION.SDK_INT > 24 && this.measurementsListener != null) {
            try {
                if (Build.VERSION.SDK_INT >= 31 && ServiceLocator.ConfigAccessor.config.getBoolean("gnss_full_tracking", false)) {
                    GnssMeasurementRequest.Builder builder = new GnssMeasurementRequest.Builder();
                    GnssMeasurementRequest request = builder.setFullTracking(true).build();
                    boolean res = SystemServiceHelper.getLocationManager().registerGnssMeasurementsCallback(request, SignalExecutor.getExecutor(), this.measurementsListener);
                    this.measurementsRequested = true;
                    Logger2.logInfo("sysgnssprd", "request rgm full");
                    return res;
                } else {
                    this.measurementsRequested = true;
                    LocationManager lm = SystemServiceHelper.getLocationManager();
                    boolean res = lm.registerGnssMeasurementsCallback(this.measurementsListener, this.handler);
                    Logger2.logInfo("sysgnssprd", "request rgm");
                    return res;
                }
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "", e);
            }
        }
        return false;
    }

    @Override
    public final boolean requestSingleLocation(LocationRequest request, AppContext ctx) {
        boolean result;
        if (PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION") || PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            // Set before registration. stop relies on this field to request updates again.
            this.locationCallback = request;
            try {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                Looper looper = SignalExecutor.getLooper(ctx);
                if (looper == null) {
                    looper = Looper.getMainLooper();
                }
                // Registers gpsListener for repeated gps updates at the request's interval and
                // minimum distance, on ctx's looper or the main looper.
                lm.requestLocationUpdates("gps",
                    request.intervalMillis,
                    (float) request.minDistance,
                    gpsListener,
                    looper);
                StatsReporter.report(110143, ("system gps request:" + request.intervalMillis + "," + request.minDistance).getBytes());
                result = true;
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "system gps request error", e);
                result = false;
            }
        } else {
            Logger2.logWarn("sysgnssprd", "requestGnssUpdates: no loc permission");
            result = false;
        }
        return result;
    }

    @Override
    public final boolean removeStatusListener(app.location3.LocationListener listener) {
        // Returns true even when the API level skips the unregister or the unregister throws.
        if (Build.VERSION.SDK_INT > 24 && this.navigationListener != null) {
            try {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                lm.unregisterGnssNavigationMessageCallback(this.navigationListener);
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "", e);
            }
        }
        return true;
    }

    @Override
    public final boolean removeNmeaListener(NmeaListener listener) {
        // Returns true whatever the outcome, and the argument is not used.
        if (this.nmeaListener != null) {
            try {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                lm.removeNmeaListener(this.nmeaListener);
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "", e);
            }
        }
        return true;
    }

    @Override
    public final boolean addNmeaListener(NmeaListener listener, AppContext ctx) {
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.logWarn("sysgnssprd", "addNmeaListener: no loc permission");
            return false;
        }

        this.nmeaCallback = listener;
        boolean registered = false;
        if (this.nmeaListener != null) {
            try {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                // NMEA messages arrive on handler, and ctx is ignored.
                registered = lm.addNmeaListener(this.nmeaListener, this.handler);
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "", e);
            }
        }
        return registered;
    }

    @Override
    public final boolean removeSatelliteListener(SatelliteListener listener) {
        // Returns true even when unregistering throws.
        if (this.satelliteStatusCallback != null) {
            try {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                lm.unregisterGnssStatusCallback(this.satelliteStatusCallback);
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "", e);
            }
        }
        return true;
    }

    @Override
    public final boolean removeGnssListener(GnssListener listener) {
        // Cleared first so the flag is false even if unregistering throws.
        this.measurementsRequested = false;
        if (Build.VERSION.SDK_INT > 24 && this.measurementsListener != null) {
            try {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                lm.unregisterGnssMeasurementsCallback(this.measurementsListener);
                Logger2.logInfo("sysgnssprd", "remove rgm");
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "", e);
            }
        }
        return true;
    }

    @Override
    public final boolean addStatusListener(app.location3.LocationListener listener, AppContext ctx) {
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.logWarn("sysgnssprd", "registerGnssNavigationMessageCallback: no loc permission");
            return false;
        }

        this.navMessageCallback = listener;
        boolean registered = false;
        // Navigation messages arrive on handler from API 25 on, and ctx is ignored. Returns false
        // on older versions or on failure.
        if (Build.VERSION.SDK_INT > 24 && this.navigationListener != null) {
            try {
                LocationManager lm = SystemServiceHelper.getLocationManager();
                registered = lm.registerGnssNavigationMessageCallback(this.navigationListener, this.handler);
            } catch (Exception e) {
                Logger2.logWarnWithMessage("sysgnssprd", "", e);
            }
        }
        return registered;
    }

    @Override
    public final boolean isStarted() {
        boolean result;
        try {
            LocationManager lm = SystemServiceHelper.getLocationManager();
            // Reports whether the system gps provider is enabled, not whether this object has
            // registered anything. Returns false if the lookup throws.
            result = lm.isProviderEnabled("gps");
        } catch (Exception e) {
            Logger2.ignoreThrowable(e);
            result = false;
        }
        return result;
    }

    @Override
    public final void start() {
        // Posts the counterpart of the constructor's task, using the same branch order.
        if (StatsReporter.isModeA() && ApproxLocationA.isAvailable()) {
            this.handler.post(new RetryInitTaskA());
        } else if (StatsReporter.isModeB() && ApproxLocationE.isAvailable()) {
            this.handler.post(new InitTaskE());
        } else if (StatsReporter.isModeC() && ApproxLocationD.isAvailable()) {
            this.handler.post(new ApproxPermissionRetryD());
        } else if (ApproxLocationC.isSupported() && ApproxLocationC.isAvailable()) {
            this.handler.post(new ApproxPermissionRetryC());
        }
    }

    @Override
    public final boolean registerLocationListener(LocationRequest request) {
        boolean result;
        try {
            LocationManager locationManager = SystemServiceHelper.getLocationManager();
            // Removes the passive listener, and the request argument is not used. Returns false
            // only if the removal or the report throws.
            locationManager.removeUpdates(this.passiveListener);
            StatsReporter.report(110144, "2".getBytes());
            result = true;
        } catch (Exception ex) {
            Logger2.logWarnWithMessage("sysgnssprd", "", ex);
            result = false;
        }
        return result;
    }
}
