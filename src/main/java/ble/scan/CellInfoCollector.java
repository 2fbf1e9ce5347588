/*
 * Turns Android telephony state into lists of CellRecord objects and hands them to one registered
 * Callback, while also serving as a Source that reports network type, connection kind and a
 * priority. Cell data arrives three ways: the CellStateListener registered by handle(), the
 * Android 10+ cell-info callback triggered by isReady(), and direct polling through getItems().
 * Each way runs findCellLocation() and then buildCellList(), which merges per-cell CellInfo
 * records with at most one legacy GSM or CDMA location record. The listener paths share
 * lastUpdateTime for throttling and the last SignalStrength for legacy dBm values. handle() can
 * only register once the constructor's listener creation, which may be deferred, has run; accept()
 * unregisters it.
 */
package ble.scan;

import platform.compat.WifiScanUtils;
import platform.compat.SystemServiceHelper;
import platform.compat.SignalExecutor;
import platform.compat.PermissionUtils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import app.location5.LocationExecutor;
import app.secure.prefs.StatsReporter;
import app.signal.SignalDispatcher;
import app.source.Callback;
import app.source.Source;
import logging.Logger2;
import app.thread.LooperCallbackHandler;
import app.thread.LooperScheduler;

import location.SdkServices;
import location.SdkContext;
import android.text.TextUtils;
import cells.CellRecord;
import cells.CdmaCellRecord;
import cells.GsmCellRecord;
import cells.LteCellRecord;
import cells.NrCellRecord;
import cells.WcdmaCellRecord;
import config.ServiceLocator;
import threading.AppContext;

import java.util.ArrayList;
import java.util.List;

public final class CellInfoCollector implements Source {
    public final ConnectivityManager connectivityManager;
    public final TelephonyManager telephonyManager;
    /**
     * Set by handle() and read by every delivery path; each delivery checks it for null, so events
     * arriving before handle() are discarded.
     */
    public Callback callback;
    /**
     * Stays null until the constructor, or the task it posts to a looper, creates the listener;
     * handle() and accept() skip listen() while it is null.
     */
    public PhoneStateListener phoneStateListener;
    /**
     * Loaded from the sys_priorityNewApi config flag at construction; when true,
     * findCellLocation() drops the legacy cell location whenever the CellInfo list already holds a
     * registered cell.
     */
    public boolean priorityNewApi = false;
    /**
     * Last value from onSignalStrengthsChanged; buildCellList() reads it only for the dBm of
     * legacy GSM or CDMA location records, which get no dBm while it is null.
     */
    public SignalStrength signalStrength;
    /**
     * Wall-clock millis of the last accepted update, shared by onCellInfoChanged,
     * onCellLocationChanged and the Android 10+ callback, so an event on one path throttles the
     * other two.
     */
    public long lastUpdateTime = 0;
    /**
     * Null below API 29; isReady() passes it to requestCellInfoUpdate only on API 29 and up.
     */
    public TelephonyManager.CellInfoCallback cellInfoCallback;

    // Inner class: CellStateListener extends PhoneStateListener
    public final class CellStateListener extends PhoneStateListener {

        @Override
        public final void onCellInfoChanged(final List<CellInfo> cellInfos) {
            // updates arriving within 500 ms of the previous one are dropped
            if (System.currentTimeMillis() - CellInfoCollector.this.lastUpdateTime < 500) {
                return;
            }
            // The time is recorded before the work is queued, so the window counts from
            // acceptance, not completion: accepted at 1000, an event at 1400 is dropped and one at
            // 1500 passes.
            CellInfoCollector.this.lastUpdateTime = System.currentTimeMillis();
            // Parsing runs on SignalExecutor rather than on the listener's looper thread, using
            // the cellInfos list exactly as delivered.
            SignalExecutor.getExecutor().execute(new Runnable() {
                public final void run() {
                    CellLocation location = CellInfoCollector.this.findCellLocation(cellInfos);
                    ArrayList list = CellInfoCollector.this.buildCellList(cellInfos, location);
                    // An empty list is neither delivered nor dispatched, so a batch with no
                    // recognised cell and no legacy location produces no event.
                    if (list.size() > 0 && CellInfoCollector.this.callback != null) {
                        CellInfoCollector.this.callback.onItemsLoaded(list);
                        SignalDispatcher.dispatch(2, list);
                    }
                }
            });
        }

        @Override
        public final void onDataConnectionStateChanged(int state) {
            // Every data connection state change, whatever its value, triggers onStart() on the
            // callback; the state argument is not used.
            if (CellInfoCollector.this.callback != null) {
                CellInfoCollector.this.callback.onStart();
            }
        }

        @Override
        public final void onCellLocationChanged(final CellLocation cellLocation) {
            // Uses the same shared timestamp, so a location change within 500 ms of any accepted
            // cell-info batch is ignored.
            if (System.currentTimeMillis() - CellInfoCollector.this.lastUpdateTime < 500) {
                return;
            }
            CellInfoCollector.this.lastUpdateTime = System.currentTimeMillis();
            SignalExecutor.getExecutor().execute(new Runnable() {
                public final void run() {
                    // A location change carries no CellInfo, so the full list is fetched again; if
                    // that throws, cellInfos stays null and buildCellList() yields at most the one
                    // legacy record from cellLocation.
                    List cellInfos = null;
                    try {
                        cellInfos = telephonyManager.getAllCellInfo();
                    } catch (SecurityException e) {
                        Logger2.error("syscellprd", "", e);
                    } catch (Exception e) {
                        Logger2.error("syscellprd", "", e);
                    }
                    ArrayList list = CellInfoCollector.this.buildCellList(cellInfos, cellLocation);
                    if (list.size() > 0 && CellInfoCollector.this.callback != null) {
                        CellInfoCollector.this.callback.onItemsLoaded(list);
                        SignalDispatcher.dispatch(2L, list);
                    }
                }
            });
        }

        @Override
        public final void onSignalStrengthsChanged(SignalStrength strength) {
            // Stored even when null, in which case later legacy records get no dBm from it.
            CellInfoCollector.this.signalStrength = strength;
            if (strength != null) {
                try {
                    if (CellInfoCollector.this.callback != null) {
                        // getGsmSignalStrength() is in ASU; for example 20 becomes 20 * 2 - 113 =
                        // -73 dBm.
                        int gsm = strength.getGsmSignalStrength();
                        // As in the legacy path below, the unknown value 99 maps to
                        // Integer.MAX_VALUE instead of a dBm.
                        int dbm = gsm == 99 ? Integer.MAX_VALUE : gsm * 2 - 113;
                        int cdma = strength.getCdmaDbm();
                        // 99 is passed on as the LTE value whenever no reflective reading is made
                        // or it fails.
                        int lte = 99;
                        if (Build.VERSION.SDK_INT >= 29) {
                            // lte stays 99
                        } else {
                            // Below API 29 getLteDbm is called by reflection; a missing method or
                            // a non-Integer result lands in the catch and leaves lte at 99.
                            try {
                                Class cls = SignalStrength.class;
                                lte = ((Integer) cls.getDeclaredMethod("getLteDbm").invoke(strength)).intValue();
                            } catch (Exception e2) {
                                Logger2.logException(e2);
                            }
                        }
                        // onProgress receives the GSM dBm, the CDMA dBm and the LTE value in that
                        // order.
                        CellInfoCollector.this.callback.onProgress(dbm, cdma, lte);
                    }
                } catch (Exception e3) {
                    Logger2.logException(e3);
                }
            }
        }

        public CellStateListener() {
        }
    }

    // Anonymous inner class callback for onCellInfo (Android 10+)
    private TelephonyManager.CellInfoCallback createCellInfoCallback() {
        // The returned callback runs on the executor that isReady() passes to
        // requestCellInfoUpdate, so unlike the listener paths it parses inline without
        // SignalExecutor.
        if (Build.VERSION.SDK_INT >= 29) {
            return new TelephonyManager.CellInfoCallback() {
                @Override
                public final void onCellInfo(List<CellInfo> cellInfos) {
                    // Same 500 ms throttle and shared timestamp as the listener callbacks.
                    if (System.currentTimeMillis() - CellInfoCollector.this.lastUpdateTime < 500) {
                        return;
                    }
                    CellInfoCollector.this.lastUpdateTime = System.currentTimeMillis();
                    CellLocation location = CellInfoCollector.this.findCellLocation(cellInfos);
                    ArrayList list = CellInfoCollector.this.buildCellList(cellInfos, location);
                    if (list.size() > 0 && CellInfoCollector.this.callback != null) {
                        CellInfoCollector.this.callback.onItemsLoaded(list);
                        SignalDispatcher.dispatch(2L, list);
                    }
                }
            };
        }
        return null;
    }

    // Constructor
    public CellInfoCollector() {
        // Double-checked locking fills the process-wide TelephonyManager cache in
        // SystemServiceHelper once; later instances reuse it.
        if (SystemServiceHelper.telephonyManager == null) {
            synchronized (SystemServiceHelper.class) {
                if (SystemServiceHelper.telephonyManager == null) {
                    SystemServiceHelper.telephonyManager = (TelephonyManager) SdkContext.context.getApplicationContext().getSystemService("phone");
                }
            }
        }
        // A null manager is only logged and the instance is still built; every telephonyManager
        // call below sits in a try block and falls back to its error value.
        if (SystemServiceHelper.telephonyManager == null) {
            Logger2.warn("SystemServerHelper", "get null phone manager");
        }
        TelephonyManager manager = SystemServiceHelper.telephonyManager;
        this.telephonyManager = manager;
        this.connectivityManager = SystemServiceHelper.getConnectivityManager();
        this.cellInfoCallback = createCellInfoCallback();

        // The no-argument PhoneStateListener constructor binds its callbacks to the current
        // thread's looper, which is why creation is deferred on a thread without one.
        if (Looper.myLooper() == null) {
            // no looper on this thread: create the listener on the scheduler's looper, or the main one
            AppContext context = SdkContext.scheduler;
            Looper schedulerLooper = context instanceof LooperScheduler ? ((LooperScheduler) context).looper : null;
            Looper looper = schedulerLooper == null ? Looper.getMainLooper() : schedulerLooper;
            Handler handler = new LooperCallbackHandler(looper, null);
            Runnable task = new Runnable() {
                public final void run() {
                    phoneStateListener = new CellStateListener();
                }
            };
            // The task is posted only while the scheduler exists and is not disposed; otherwise
            // phoneStateListener stays null for good and handle() returns false. Even when posted,
            // the field is still null right after the constructor returns.
            if (context != null && !context.isDisposed()) {
                handler.post(task);
            }
        } else {
            this.phoneStateListener = new CellStateListener();
        }

        // Read once; changing the config later does not affect this instance.
        boolean priority = ServiceLocator.ConfigAccessor.config.getBoolean("sys_priorityNewApi", false);
        this.priorityNewApi = priority;
    }

    // ---- Helper methods ----

    public final CellLocation findCellLocation(final List<CellInfo> cellInfos) {
        // Without fine location no legacy location is returned, so buildCellList() relies on the
        // CellInfo list alone.
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.info("syscellprd", "getCellLocation: no loc permission");
            return null;
        }
        try {
            // with the new API preferred, a registered cell in the list makes the legacy location unnecessary
            if (priorityNewApi && cellInfos != null && cellInfos.size() > 0) {
                for (CellInfo cellInfo : cellInfos) {
                    if (cellInfo != null && cellInfo.isRegistered()) {
                        // Example: a list holding one registered LTE cell returns null here, so
                        // only its CellInfo record is emitted; with the flag off, the legacy
                        // location record would be appended as well.
                        return null;
                    }
                }
            }
            // buildCellList() handles only GsmCellLocation and CdmaCellLocation results; any other
            // subclass adds no record.
            return telephonyManager.getCellLocation();
        } catch (Exception e) {
            Logger2.error("syscellprd", "", e);
            return null;
        }
    }

    /**
     * Records from the CellInfo list come first and the legacy location record is appended last;
     * either input may be null, and two nulls give an empty list, never null.
     */
    public final ArrayList buildCellList(List cellInfos, CellLocation location) {
        CellRecord record;
        ArrayList list = new ArrayList();
        if (cellInfos != null) {
            // The network operator string is split into MCC and MNC for the CDMA and legacy
            // records, whose identities here carry neither.
            String operator = getLabel();
            ArrayList cellInfoRecords = new ArrayList();
            try {
                if (cellInfos.size() > 0) {
                    String[] mccMnc = WifiScanUtils.splitMccMnc(operator);
                    for (CellInfo nextCellInfo : (List<CellInfo>) cellInfos) {
                        // Each CellInfo subtype copies its identity fields and signal into a
                        // matching record; unrecognised subtypes, including CellInfoNr below API
                        // 29, leave record null and are skipped.
                        if (nextCellInfo instanceof CellInfoCdma) {
                            CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) nextCellInfo).getCellIdentity();
                            // The second constructor argument is true for records built from
                            // CellInfo and false for the legacy location records below.
                            record = new CdmaCellRecord(((CellInfoCdma) nextCellInfo).isRegistered(), true);
                            record.mcc = mccMnc[0];
                            record.mnc = mccMnc[1];
                            ((CdmaCellRecord) record).latitude = cellIdentityCdma.getLatitude();
                            ((CdmaCellRecord) record).longitude = cellIdentityCdma.getLongitude();
                            ((CdmaCellRecord) record).systemId = cellIdentityCdma.getSystemId();
                            ((CdmaCellRecord) record).networkId = cellIdentityCdma.getNetworkId();
                            ((CdmaCellRecord) record).baseStationId = cellIdentityCdma.getBasestationId();
                            // CDMA dBm comes from getCdmaDbm(), while GSM, WCDMA and LTE use
                            // getDbm() and NR uses SS-RSRP.
                            record.dbm = ((CellInfoCdma) nextCellInfo).getCellSignalStrength().getCdmaDbm();
                            record.asu = ((CellInfoCdma) nextCellInfo).getCellSignalStrength().getAsuLevel();
                            cellInfoRecords.add(record);
                        } else if (nextCellInfo instanceof CellInfoGsm) {
                            CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) nextCellInfo).getCellIdentity();
                            record = new GsmCellRecord(((CellInfoGsm) nextCellInfo).isRegistered(), true);
                            record.mcc = String.valueOf(cellIdentityGsm.getMcc());
                            record.mnc = String.valueOf(cellIdentityGsm.getMnc());
                            ((GsmCellRecord) record).lac = cellIdentityGsm.getLac();
                            ((GsmCellRecord) record).cid = cellIdentityGsm.getCid();
                            record.dbm = ((CellInfoGsm) nextCellInfo).getCellSignalStrength().getDbm();
                            record.asu = ((CellInfoGsm) nextCellInfo).getCellSignalStrength().getAsuLevel();
                            ((GsmCellRecord) record).arfcn = cellIdentityGsm.getArfcn();
                            ((GsmCellRecord) record).bsic = cellIdentityGsm.getBsic();
                            // GSM timing advance is read only on API 26 and up; below that the
                            // record keeps its default.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((GsmCellRecord) record).timingAdvance = ((CellInfoGsm) nextCellInfo).getCellSignalStrength().getTimingAdvance();
                            }
                            cellInfoRecords.add(record);
                        } else if (nextCellInfo instanceof CellInfoWcdma) {
                            CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) nextCellInfo).getCellIdentity();
                            record = new WcdmaCellRecord(((CellInfoWcdma) nextCellInfo).isRegistered(), true);
                            record.mcc = String.valueOf(cellIdentityWcdma.getMcc());
                            record.mnc = String.valueOf(cellIdentityWcdma.getMnc());
                            ((WcdmaCellRecord) record).lac = cellIdentityWcdma.getLac();
                            ((WcdmaCellRecord) record).cid = cellIdentityWcdma.getCid();
                            ((WcdmaCellRecord) record).psc = cellIdentityWcdma.getPsc();
                            record.dbm = ((CellInfoWcdma) nextCellInfo).getCellSignalStrength().getDbm();
                            record.asu = ((CellInfoWcdma) nextCellInfo).getCellSignalStrength().getAsuLevel();
                            ((WcdmaCellRecord) record).uarfcn = cellIdentityWcdma.getUarfcn();
                            cellInfoRecords.add(record);
                        } else if (nextCellInfo instanceof CellInfoLte) {
                            CellIdentityLte cellIdentityLte = ((CellInfoLte) nextCellInfo).getCellIdentity();
                            record = new LteCellRecord(((CellInfoLte) nextCellInfo).isRegistered());
                            record.mcc = String.valueOf(cellIdentityLte.getMcc());
                            record.mnc = String.valueOf(cellIdentityLte.getMnc());
                            ((LteCellRecord) record).tac = cellIdentityLte.getTac();
                            ((LteCellRecord) record).ci = cellIdentityLte.getCi();
                            ((LteCellRecord) record).pci = cellIdentityLte.getPci();
                            record.dbm = ((CellInfoLte) nextCellInfo).getCellSignalStrength().getDbm();
                            record.asu = ((CellInfoLte) nextCellInfo).getCellSignalStrength().getAsuLevel();
                            ((LteCellRecord) record).earfcn = cellIdentityLte.getEarfcn();
                            ((LteCellRecord) record).timingAdvance = ((CellInfoLte) nextCellInfo).getCellSignalStrength().getTimingAdvance();
                            // RSRP, RSRQ and RS-SNR are read only on API 26 and up, while the LTE
                            // timing advance above is read on every level.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ((LteCellRecord) record).rsrp = ((CellInfoLte) nextCellInfo).getCellSignalStrength().getRsrp();
                                ((LteCellRecord) record).rsrq = ((CellInfoLte) nextCellInfo).getCellSignalStrength().getRsrq();
                                ((LteCellRecord) record).rssnr = ((CellInfoLte) nextCellInfo).getCellSignalStrength().getRssnr();
                            }
                            cellInfoRecords.add(record);
                        } else if (Build.VERSION.SDK_INT >= 29 && (nextCellInfo instanceof CellInfoNr)) {
                            CellIdentityNr cellIdentityNr = (CellIdentityNr) ((CellInfoNr) nextCellInfo).getCellIdentity();
                            CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) ((CellInfoNr) nextCellInfo).getCellSignalStrength();
                            record = new NrCellRecord(((CellInfoNr) nextCellInfo).isRegistered());
                            // An empty or null MCC or MNC string becomes "0"; otherwise the string
                            // is kept as given, so an MNC of "01" stays "01", whereas the integer
                            // getters in the GSM, WCDMA and LTE branches turn it into "1".
                            record.mcc = TextUtils.isEmpty(cellIdentityNr.getMccString()) ? "0" : String.valueOf(cellIdentityNr.getMccString());
                            record.mnc = TextUtils.isEmpty(cellIdentityNr.getMncString()) ? "0" : String.valueOf(cellIdentityNr.getMncString());
                            ((NrCellRecord) record).tac = cellIdentityNr.getTac();
                            // TAC not reported: try the fallback lookup
                            if (((NrCellRecord) record).tac == Integer.MAX_VALUE && StatsReporter.isEnabled()) {
                                // The fallback lookup runs only when StatsReporter.isEnabled(); if
                                // it throws, tac stays Integer.MAX_VALUE, the value CellInfo uses
                                // for unavailable.
                                int tac = Integer.MAX_VALUE;
                                if (StatsReporter.isEnabled()) {
                                    try {
                                        tac = SdkServices.readTac(cellIdentityNr);
                                    } catch (Exception e) {
                                        tac = Integer.MAX_VALUE;
                                    }
                                }
                                ((NrCellRecord) record).tac = tac;
                            }
                            ((NrCellRecord) record).pci = cellIdentityNr.getPci();
                            ((NrCellRecord) record).nci = cellIdentityNr.getNci();
                            // For NR the generic dbm field carries SS-RSRP.
                            record.dbm = cellSignalStrengthNr.getSsRsrp();
                            record.asu = cellSignalStrengthNr.getAsuLevel();
                            ((NrCellRecord) record).nrarfcn = cellIdentityNr.getNrarfcn();
                            ((NrCellRecord) record).ssRsrq = cellSignalStrengthNr.getSsRsrq();
                            ((NrCellRecord) record).ssSinr = cellSignalStrengthNr.getSsSinr();
                            cellInfoRecords.add(record);
                        } else {
                            record = null;
                        }
                        if (record != null) {
                            // getTimeStamp() is nanoseconds since boot, so dividing by 1,000,000
                            // gives milliseconds on the same base as SystemClock.elapsedRealtime()
                            // used for legacy records; 5,000,000,000 ns becomes 5000 ms.
                            record.timestamp = nextCellInfo.getTimeStamp() / 1000000;
                            // API 30 and up passes getTimestampMillis() to computeAgeMillis;
                            // earlier levels pass getTimeStamp() as returned.
                            if (Build.VERSION.SDK_INT >= 30) {
                                record.ageMillis = WifiScanUtils.computeAgeMillis(nextCellInfo.getTimestampMillis());
                            } else {
                                record.ageMillis = WifiScanUtils.computeAgeMillis(nextCellInfo.getTimeStamp());
                            }
                        }
                    }
                } else {
                    // An empty input list leaves null here, which the check after the catch treats
                    // as no records.
                    cellInfoRecords = null;
                }
            } catch (Throwable th) {
                // A failure mid-loop keeps the records already added, because cellInfoRecords is
                // still appended to the result below.
                Logger2.error("FPSUtils", "", th);
            }
            if (cellInfoRecords != null) {
                list.addAll(cellInfoRecords);
            }
        }
        // The legacy record is added whenever a location is given, even if the CellInfo list
        // already held the serving cell; findCellLocation() decides whether that happens.
        if (location != null) {
            SignalStrength signalStrength = this.signalStrength;
            String operator = getLabel();
            try {
                ArrayList parsedCells = null;
                ArrayList cellList = new ArrayList();
                String[] mccMnc = WifiScanUtils.splitMccMnc(operator);
                if (location instanceof GsmCellLocation) {
                    GsmCellLocation gsmLocation = (GsmCellLocation) location;
                    // Legacy records are marked registered and carry no timestamp of their own, so
                    // they are stamped with the current elapsed realtime.
                    record = new GsmCellRecord(true, false);
                    record.mcc = mccMnc[0];
                    record.mnc = mccMnc[1];
                    ((GsmCellRecord) record).lac = gsmLocation.getLac();
                    ((GsmCellRecord) record).cid = gsmLocation.getCid();
                    ((GsmCellRecord) record).psc = gsmLocation.getPsc();
                    if (signalStrength != null) {
                        int gsmSignal = signalStrength.getGsmSignalStrength();
                        record.dbm = gsmSignal == 99 ? Integer.MAX_VALUE : (2 * gsmSignal) - 113;
                    }
                    record.timestamp = SystemClock.elapsedRealtime();
                    cellList.add(record);
                    parsedCells = cellList;
                } else if (location instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaLocation = (CdmaCellLocation) location;
                    record = new CdmaCellRecord(true, false);
                    record.mcc = mccMnc[0];
                    record.mnc = mccMnc[1];
                    ((CdmaCellRecord) record).latitude = cdmaLocation.getBaseStationLatitude();
                    ((CdmaCellRecord) record).longitude = cdmaLocation.getBaseStationLongitude();
                    ((CdmaCellRecord) record).systemId = cdmaLocation.getSystemId();
                    ((CdmaCellRecord) record).networkId = cdmaLocation.getNetworkId();
                    ((CdmaCellRecord) record).baseStationId = cdmaLocation.getBaseStationId();
                    if (signalStrength != null) {
                        // The CDMA dBm comes from the last stored SignalStrength, not from the
                        // location.
                        record.dbm = signalStrength.getCdmaDbm();
                    }
                    record.timestamp = SystemClock.elapsedRealtime();
                    cellList.add(record);
                    parsedCells = cellList;
                }

                if (parsedCells != null) {
                    list.addAll(parsedCells);
                }
            } catch (Throwable th) {
                Logger2.error("FPSUtils", "", th);
            }
        }
        return list;
    }

    // ---- Source interface implementation ----

    @Override
    public final boolean accept(Callback callback) {
        // Unregistering needs only coarse location, while handle() needs fine; without it the
        // listener stays registered and false is returned.
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            Logger2.info("syscellprd", "removeCellStatusListener: no loc permission");
            return false;
        }
        try {
            if (phoneStateListener != null) {
                // Event mask 0, LISTEN_NONE, stops all callbacks; true is returned even when there
                // was no listener or listen() threw.
                telephonyManager.listen(phoneStateListener, 0);
            }
        } catch (Exception e) {
            Logger2.error("syscellprd", "", e);
        }
        return true;
    }

    @Override
    public final int getCapacity() {
        try {
            // Returns the TelephonyManager network type constant, or 0, NETWORK_TYPE_UNKNOWN, if
            // the call throws.
            return telephonyManager.getNetworkType();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final List<CellRecord> getItems() {
        // A missing permission yields an empty list, while a failing telephony call yields null,
        // so callers must handle both.
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.info("syscellprd", "getCellList: no loc permission");
            return new ArrayList();
        }
        try {
            List<CellInfo> allInfo = telephonyManager.getAllCellInfo();
            // The same CellInfo list feeds findCellLocation(), so the priorityNewApi rule applies
            // here as on the listener paths.
            CellLocation location = findCellLocation(allInfo);
            return buildCellList(allInfo, location);
        } catch (SecurityException e) {
            Logger2.error("syscellprd", "", e);
            return null;
        } catch (Exception e2) {
            Logger2.error("syscellprd", "", e2);
            return null;
        }
    }

    @Override
    public final int getCount() {
        try {
            // Type 1 is ConnectivityManager.TYPE_WIFI and 0 is TYPE_MOBILE; Wi-Fi maps to 2,
            // mobile to 1, and no active network or any other type to 0.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                if (networkInfo.getType() == 1) {
                    return 2;
                }
                if (networkInfo.getType() == 0) {
                    return 1;
                }
            }
            return 0;
        } catch (Exception e) {
            Logger2.error("syscellprd", "", e);
            return 0;
        }
    }

    @Override
    public final int getPriority() {
        // Wi-Fi gives 20, no mobile data gives 10, and mobile data is ranked by radio type.
        // Example: mobile on LTE, type 13, gives 14; an unknown type 0 falls to the default and
        // gives 17, above NR.
        int activeCount = getCount();
        if (activeCount == 2) {
            return 20;
        }
        if (activeCount != 1) {
            return 10;
        }
        try {
            int networkType = getCapacity();
            switch (networkType) {
                case 1: // GPRS
                case 2: // EDGE
                case 4: // CDMA
                case 7: // 1xRTT
                case 11: // IDEN
                case 16: // GSM
                    return 12;
                case 3: // UMTS
                case 5: // EVDO_0
                case 6: // EVDO_A
                case 8: // HSDPA
                case 9: // HSUPA
                case 10: // HSPA
                case 12: // EVDO_B
                case 14: // EHRPD
                case 15: // HSPAP
                case 17: // TD_SCDMA
                    return 13;
                case 13: // LTE
                case 18: // IWLAN
                case 19: // LTE_CA
                    return 14;
                case 20: // NR
                    return 15;
                default:
                    return 17;
            }
        } catch (Exception e) {
            Logger2.error("syscellprd", "", e);
            return 10;
        }
    }

    @Override
    public final boolean handle(Callback callback, AppContext appContext) {
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.info("syscellprd", "addCellStatusListener: no loc permission");
            return false;
        }
        boolean result = false;
        // The callback is stored before listen() is tried, so it stays set even when registration
        // fails, and later isReady() updates still reach it.
        this.callback = callback;
        try {
            int events = PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_CELL_INFO | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;
            // On API 31 and up, missing READ_PHONE_STATE clears only the LISTEN_CELL_INFO bit, so
            // location, data-connection and signal events still register.
            if (Build.VERSION.SDK_INT >= 31) {
                if (!PermissionUtils.hasPermission("android.permission.READ_PHONE_STATE")) {
                    Logger2.info("syscellprd", "no phone state");
                    events &= ~PhoneStateListener.LISTEN_CELL_INFO;
                }
            }
            // result becomes true only when a listener existed and listen() returned normally.
            if (phoneStateListener != null) {
                telephonyManager.listen(phoneStateListener, events);
                result = true;
            }
        } catch (Exception e) {
            Logger2.error("syscellprd", "", e);
        }
        return result;
    }

    @Override
    public final String getLabel() {
        try {
            // The operator string is empty on failure; buildCellList() splits it into MCC and MNC.
            return telephonyManager.getNetworkOperator();
        } catch (Throwable th) {
            Logger2.warnException("syscellprd", th);
            return "";
        }
    }

    @Override
    public final boolean isReady() {
        if (!PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger2.info("syscellprd", "requestCellUpdate: no loc permission");
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // The update reaches cellInfoCallback on LocationExecutor.executor and passes
                // through its 500 ms throttle; true means only that the request was made.
                telephonyManager.requestCellInfoUpdate(LocationExecutor.executor, cellInfoCallback);
                return true;
            }
            // Below API 29 no on-demand request is made, so false is returned.
            return false;
        } catch (Exception e) {
            Logger2.error("syscellprd", "", e);
            return false;
        }
    }
}
