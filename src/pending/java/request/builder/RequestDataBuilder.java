package request.builder;

import android.os.SystemClock;

import common.StringUtils;

import logging.Logger2;

import com.amap.location.support.bean.location.AmapLocation;

import cellinfo.CellRecord;
import cellinfo.CdmaCellRecord;
import cellinfo.GsmCellRecord;
import cellinfo.LteCellRecord;
import cellinfo.NrCellRecord;
import cellinfo.WcdmaCellRecord;

import app.tasks.MacAddress;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.listeners2.PathJoiner;

import model.ErrorCodes;
import model.GpsPointList;
import model.LocationSource;
import model.NetworkType;
import model.PositionType;

import location.buffer.LocationBuffer;

import launcher.CoroutineLauncher;

import app.assets.AssetCopier;

import app.sdkinfo.SdkInfo;

import app.secure.prefs.StatsReporter;

import app.wifi.WifiInfo2;

import app.location2.CachedLocation;

import gps.GpsRecord;

import positioning.PositionSource;

import beacon.BeaconList;

import bluetooth.device.BluetoothDevice2;
import bluetooth.device.IBeaconDevice;

import gps.track.TrackContext;
import gps.track.TrackList;
import gps.track.Payload;

import logging.LogBuffer;

import collect.CollectedData;

import com.milaren.asp.ui.photo.menu.UploadRequest;

import cellmodel.CellHistoryList;
import cellmodel.CellInfoList;
import cellmodel.CdmaCell;
import cellmodel.GsmCell;

import app.wifi2.MainWifi;
import wifimodel.WifiList;

import limits.LocationLimits;

import hashing.HashCombiner;

import rtk.RtkConfigProvider;

import provider.GpsProvider;

import services.ServiceLocator;

public final class RequestDataBuilder {

    public static byte[] sessionKey;

    public static final ByTimestampComparator timestampComparator = new ByTimestampComparator();
    public static final BySignalComparator signalComparator = new BySignalComparator();

    /**
     * Converts up to 127 buffered locations into track points. Any exception is logged and leaves
     * trackList unset.
     */
    public static void fillSignals(UploadRequest request, ArrayList signals) {
        int limit;
        long now;
        try {
            AssetCopier timeUtil = (AssetCopier) CoroutineLauncher.assetCopier;
            timeUtil.getClass();
            now = System.currentTimeMillis();
            limit = 127;
            int count = Math.min(limit, signals.size());
            if (count <= 0) {
                return;
            }
            TrackList list = new TrackList();
            for (int i = 0; i < count; ++i) {
                AmapLocation loc = (AmapLocation) signals.get(i);
                TrackList.Point2 point = new TrackList.Point2();
                point.latitude = loc.g;
                point.longitude = loc.f;
                // The value is clamped to 0..65535 so that it fits as unsigned in a short. For
                // example, 70000 becomes 65535 and is stored as -1 when read signed.
                int height = Math.round(loc.k);
                if (height < 0) {
                    height = 0;
                }
                if (height > 65535) {
                    height = 65535;
                }
                point.heading = (short) (height & 65535);
                // Locations that are not CachedLocation default to retype "100". A non-numeric or
                // out-of-byte code maps to UNKNOWN.
                String retype = loc instanceof CachedLocation ? ((CachedLocation) loc).retype : "100";
                PositionSource pos = PositionSource.GPS;
                try {
                    byte b = Byte.parseByte(retype);
                    pos = PositionSource.fromCode(b);
                } catch (Exception ignored) {
                    pos = PositionSource.UNKNOWN;
                }
                point.source = pos;
                long age = now - loc.d;
                // The age is in seconds, clamped to 0..65535. A timestamp in the future gives 0.
                int seconds = (int) (age / 1000L);
                if (seconds < 0) {
                    seconds = 0;
                }
                if (seconds > 65535) {
                    seconds = 65535;
                }
                point.margin = (short) (seconds & 65535);
                list.add(point);
            }
            request.trackList = list;
        } catch (Exception e) {
            Logger2.warn("RequestDataBuilder", e);
        }
    }

    /**
     * Always resets positionType, then fills the fields only when the polled location passes the
     * AmapLocation check.
     */
    public static void fillLocation(UploadRequest out) {
        out.positionType = PositionType.None;
        AmapLocation location = LocationBuffer.getInstance().pollGpsLocation();
        if (!AmapLocation.i(location)) {
            return;
        }
        byte sourceCode = (byte) location.s;
        LocationSource source;
        if (sourceCode != 0) {
            if (sourceCode == 1) {
                source = LocationSource.Mocking;
            } else {
                source = LocationSource.Undefined;
                // The unknown code is written into the shared Undefined constant, so the last code
                // seen is what every holder of that constant sees.
                source.value = sourceCode;
            }
        } else {
            source = LocationSource.Real;
        }
        out.locationSource = source;
        // Coordinates are rounded to 5 decimals. For example, 39.9087654 becomes 39.90877.
        double lat = (double) Math.round(location.g * 100000.0d) / 100000.0d;
        out.latitude = lat;
        double lng = (double) Math.round(location.f * 100000.0d) / 100000.0d;
        out.longitude = lng;
        // The casts to short wrap silently for values beyond ±32767.
        short accuracy = (short) Math.round(location.k);
        out.accuracy = accuracy;
        short bearing = (short) Math.round(location.i);
        out.bearing = bearing;
        short speed = (short) Math.round(location.j);
        out.speed = speed;
        short altitude = (short) Math.round(location.h);
        out.altitude = altitude;
    }

    public static void fillRequest(
            UploadRequest out,
            CollectedData data,
            byte[] extraBytes,
            List trackList,
            String signature,
            String keyhash,
            boolean isGpsEnabled,
            boolean isNetworkEnabled,
            boolean includeExtraBytes,
            int locationBufferLimit
    ) {
        try {
            ErrorCodes error = new ErrorCodes();
            short flags = (short) (isGpsEnabled ? error.flags | 1 : error.flags & 0xfffe);
            error.flags = flags;
            // bit 2 is set when the network flag is off; bits 3 and 4 are always cleared
            error.flags = (short) ((short) ((short) (!isNetworkEnabled ? flags | 2 : flags & 0xfffd) & 0xfffb) & 0xfff7);
            out.errorCodes = error;
            String appCode = StringUtils.appCode;
            out.appCode = appCode;
            String version = StringUtils.appVersion;
            out.appVersion = version;
            String appTag = StringUtils.appTag;
            out.appTag = appTag;
            String tag = null;
            out.tag = tag;
            String model = SdkInfo.getDeviceModel();
            out.deviceModel = model;
            String os = SdkInfo.getOsRelease();
            out.osVersion = "android".concat(os);
            String sig = "";
            String[] versionInfo = SdkInfo.getVersionInfo();
            // The signature joins element 2 with element 0 of the version info, then a comma and
            // the package name. An extra signature is appended after a star.
            if (versionInfo.length >= 3) {
                sig = versionInfo[2] + versionInfo[0] + "," + SdkInfo.getPackageName();
            }
            if (!StringUtils.isEmpty(signature)) {
                sig = sig + "*" + signature;
            }
            out.signature = sig;
            String sessionId = SdkInfo.getSessionId();
            out.sessionId = sessionId;
            String serial = SdkInfo.getSerialNumber();
            out.serialNumber = serial;
            try {
                String regionCode = SdkInfo.getRegionCode();
                if (StringUtils.isEmpty(regionCode)) {
                    // An empty region code is replaced with an all-zero MAC string, so setAddress
                    // always gets a value.
                    regionCode = "00:00:00:00:00:00";
                }
                MacAddress mac = new MacAddress();
                mac.setAddress(regionCode);
                out.macAddress = mac;
            } catch (Exception e) {
                Logger2.warn("RequestDataBuilder", e);
            }
            String appId = SdkInfo.getAppId();
            out.appId = appId;
            String ua = SdkInfo.userAgent;
            out.userAgent = ua == null ? "" : ua;
            out.uid = keyhash;
            String adiuId = SdkInfo.getAdiuId();
            out.adiuId = adiuId;
            String lastTag = StatsReporter.getLastTag();
            out.lastTag = lastTag;
            byte networkCode = (byte) StatsReporter.getNetworkType();
            NetworkType networkType;
            switch (networkCode) {
                case 0:
                    networkType = NetworkType.Unknown;
                    break;
                case 1:
                    networkType = NetworkType.Cellular;
                    break;
                case 2:
                    networkType = NetworkType.Wifi;
                    break;
                default:
                    networkType = NetworkType.Undefined;
                    // As above, the raw code is stored into the shared Undefined constant.
                    networkType.value = networkCode;
                    break;
            }
            out.networkType = networkType;
            // Each fill step catches its own exceptions, so one failing section leaves the other
            // fields in place.
            fillLocation(out);
            fillCellTowers(out, data);
            fillCells(out, data);
            fillWifi(out, data);
            LocationBuffer buffer = LocationBuffer.getInstance();
            // Draining removes up to the limit of buffered locations. They are consumed even if
            // fillSignals fails.
            ArrayList signals = buffer.drain(locationBufferLimit);
            fillSignals(out, signals);
            TrackContext context = new TrackContext();
            byte[] key = sessionKey;
            // The track context is filled only when a session key has been set. Otherwise the
            // field is cleared.
            if (key != null) {
                context.decode(key);
                out.trackContext = context;
            } else {
                out.trackContext = null;
            }
            Payload payload = new Payload();
            LogBuffer logBuffer = LogBuffer.instance;
            String logs;
            // Reading and clearing happen under one lock, so no log line is lost or sent twice
            // between the two calls.
            synchronized (logBuffer) {
                logs = logBuffer.toString();
                logBuffer.clear();
            }
            if (!StringUtils.isEmpty(logs)) {
                // getBytes() uses the platform default charset.
                payload.data = logs.getBytes();
                out.payload = payload;
            } else {
                out.payload = null;
            }
            if (includeExtraBytes) {
                out.extraBytes = extraBytes;
            } else {
                out.extraBytes = null;
            }
            fillCellHistory(out, data);
            String aliasName = SdkInfo.getAliasName();
            out.aliasName = aliasName;
            fillGpsPoints(out, trackList);
            String oaid = SdkInfo.getOaid();
            out.oaid = oaid;
        } catch (Exception e) {
            Logger2.warn("RequestDataBuilder", e);
        }
    }

    public static final CountComparator countComparator = new CountComparator();

    public static final AgeComparator ageComparator = new AgeComparator();

    public static void fillCells(UploadRequest out, CollectedData data) {
        boolean applyTimeWindow;
        int maxItems;
        long now;
        try {
            // Age mode allows 50 entries but sends SSIDs only for the first 10. The other mode
            // allows 25 entries, each with an SSID.
            applyTimeWindow = StringUtils.sortMode.equals("age");
            maxItems = applyTimeWindow ? 50 : 25;

            AssetCopier lazyUtil = (AssetCopier) CoroutineLauncher.assetCopier;
            lazyUtil.getClass();

            now = System.currentTimeMillis();

            WifiInfo2 mainWifi = data.mainWifi;
            long mainMac = 0L;
            if (mainWifi != null) {
                mainMac = mainWifi.mac;
            }
            if (mainMac != 0L) {
                MainWifi mainInfo = new MainWifi();
                MacAddress macAddress = new MacAddress();
                String formattedMac = WifiInfo2.formatMac(mainMac);
                macAddress.setAddress(formattedMac);

                mainInfo.mac = macAddress;
                WifiInfo2 collectedWifi = data.mainWifi;
                byte rssi = clampToByte(collectedWifi.rssi, -113);
                mainInfo.rssi = rssi;
                String ssid = collectedWifi.ssid;
                mainInfo.ssid = ssid;
                // Ages are whole seconds clamped to the wifi limits. A timestamp in the future
                // gives a negative age, which is then raised to the minimum.
                int age = (int) ((now - collectedWifi.lastUpdateUtcMills) / 1000L);
                Integer maxAgeLimit = LocationLimits.maxWifiAge;
                if (age > maxAgeLimit.intValue()) {
                    age = maxAgeLimit.intValue();
                }
                Integer minAgeLimit = LocationLimits.minWifiAge;
                if (age < minAgeLimit.intValue()) {
                    age = minAgeLimit.intValue();
                }
                mainInfo.age = (short) age;

                RtkConfigProvider rtk = (RtkConfigProvider) CoroutineLauncher.providers.getRtkProvider();
                mainInfo.rtkMode = rtk.getRtkMode();

                GpsProvider gps = (GpsProvider) CoroutineLauncher.providers.getGpsProvider();
                short mode = (short) gps.getGpsMode();
                short mappedMode;

                // only a mode that matches one of the seven known values is sent, otherwise 0
                int[] codes = PathJoiner.generateIndices(7);
                byte matchIndex = 0;
                mappedMode = 0;
                boolean found = false;
                while (matchIndex < 7) {
                    if (mode == HashCombiner.hash(codes[matchIndex])) {
                        found = true;
                        break;
                    }
                    matchIndex = (byte) (matchIndex + 1);
                }
                if (found) {
                    mappedMode = mode;
                }

                mainInfo.gpsMode = mappedMode;
                out.mainWifi = mainInfo;
            }

            if (data.wifis.size() <= 0) {
                return;
            }

            Comparator comparator = countComparator;
            ArrayList wifiList = data.wifis;
            if (applyTimeWindow) {
                Collections.sort(wifiList, ageComparator);
                // After sorting newest first, index 0 holds the newest scan. Its age is the
                // reference point for the time window.
                int newest = (int) ((now - ((WifiInfo2) wifiList.get(0)).lastUpdateUtcMills) / 1000L);
                // Bucketing only runs when there are more scans than maxItems. Otherwise the
                // age-sorted list is used as it is.
                if (wifiList.size() > maxItems) {
                    TreeMap timeWindow = new TreeMap(new Comparator() {
                        public final int compare(Object a, Object b) {
                            Integer left = (Integer) a;
                            Integer right = (Integer) b;
                            return Integer.compare(left, right);
                        }
                    });

                    Iterator iterator = wifiList.iterator();
                    while (iterator.hasNext()) {
                        WifiInfo2 wifi = (WifiInfo2) iterator.next();
                        int second = (int) ((now - wifi.lastUpdateUtcMills) / 1000L);
                        // Scans older than the newest one by more than the time window are dropped
                        // before bucketing.
                        if (second - newest > StringUtils.timeWindow) {
                            continue;
                        }
                        List list = (List) timeWindow.get(second);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(wifi);
                        timeWindow.put(second, list);
                    }

                    ArrayList selected = new ArrayList();
                    Iterator entries = timeWindow.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        List bucket = (List) entry.getValue();
                        // Buckets are visited from the youngest age upward. Whole buckets are
                        // taken while they still fit under maxItems.
                        if (bucket.size() <= maxItems - selected.size()) {
                            selected.addAll((Collection) entry.getValue());
                            continue;
                        }

                        Collections.sort(bucket, comparator);
                        int remaining = maxItems - selected.size();
                        ArrayList trimmed = new ArrayList();
                        List chosen = trimmed;
                        try {
                            int size = bucket.size();
                            if (size <= remaining) {
                                chosen = bucket;
                            } else {
                                // take evenly spaced entries from the overfull bucket
                                double step = size * 1.0 / remaining;
                                for (int i = 0; i < remaining; i++) {
                                    int index = (int) ((double) i * step);
                                    if (index >= size) {
                                        break;
                                    }
                                    trimmed.add(bucket.get(index));
                                }
                            }
                        } catch (Exception e) {
                            Logger2.warn("RequestDataBuilder", e);
                        }

                        if (chosen.size() > 0) {
                            selected.addAll(chosen);
                        }
                        // Once one bucket overflows the remaining room, later (older) buckets are
                        // not considered at all.
                        break;
                    }

                    wifiList.clear();
                    wifiList.addAll(selected);
                }
            } else {
                Collections.sort(wifiList, comparator);
            }

            int limit = Math.min(maxItems, wifiList.size());
            if (limit <= 0) {
                return;
            }
            WifiList output = new WifiList();
            for (int i = 0; i < limit; i++) {
                WifiInfo2 wifi = (WifiInfo2) wifiList.get(i);
                if (wifi == null) {
                    continue;
                }
                WifiList.WifiItem item = new WifiList.WifiItem();
                MacAddress mac = new MacAddress();
                String formatted = WifiInfo2.formatMac(wifi.mac);
                mac.setAddress(formatted);
                item.mac = mac;

                int res = (int) ((now - wifi.lastUpdateUtcMills) / 1000L);
                Integer maxWifiAge = LocationLimits.maxWifiAge;
                if (res > maxWifiAge.intValue()) {
                    res = maxWifiAge.intValue();
                }
                Integer minWifiAge = LocationLimits.minWifiAge;
                if (res < minWifiAge.intValue()) {
                    res = minWifiAge.intValue();
                }
                item.age = (short) res;
                short freq = (short) wifi.frequency;
                item.frequency = freq;
                byte rssi = clampToByte(wifi.rssi, -113);
                item.rssi = rssi;
                // In age mode, entries from index 10 onward carry no SSID.
                if (!applyTimeWindow || i < 10) {
                    String ssid = wifi.ssid;
                    String outputSsid;
                    if (!StringUtils.isEmpty(ssid)) {
                        String replaced = ssid.replace("*", ".");
                        try {
                            // An SSID of 32 or more UTF-8 bytes, or one that fails to encode, is
                            // replaced by its list index. Stars are turned into dots before that
                            // check.
                            if (replaced.getBytes("UTF-8").length >= 32) {
                                outputSsid = String.valueOf(i);
                            } else {
                                outputSsid = replaced;
                            }
                        } catch (Exception e) {
                            outputSsid = String.valueOf(i);
                        }
                    } else {
                        outputSsid = "";
                    }
                    item.ssid = outputSsid;
                }
                output.add(item);
            }

            AssetCopier timeUtil = (AssetCopier) CoroutineLauncher.assetCopier;
            timeUtil.getClass();
            long scanElapsed = SystemClock.elapsedRealtime();
            // The scan age is measured on the elapsed-realtime clock from data.elapsedBase, so
            // wall-clock changes do not affect it. It is clamped to the same limits as the
            // per-wifi ages.
            int elapsed = (int) ((scanElapsed - data.elapsedBase) / 1000L);
            Integer maxElapsed = LocationLimits.maxWifiAge;
            if (elapsed > maxElapsed.intValue()) {
                elapsed = maxElapsed.intValue();
            }
            Integer minElapsed = LocationLimits.minWifiAge;
            if (elapsed < minElapsed.intValue()) {
                elapsed = minElapsed.intValue();
            }
            output.elapsed = (short) elapsed;

            out.wifis = output;
        } catch (Exception e) {
            Logger2.warn("RequestDataBuilder", e);
        }
    }

    public static Boolean newApiCollect;

    public static void fillCellTowers(UploadRequest out, CollectedData data) {
        try {
            long utcTime = 0;
            CellRecord record;
            long utcMillis;
            int maxEntries = 127;
            AssetCopier timeUtil = (AssetCopier) CoroutineLauncher.assetCopier;
            timeUtil.getClass();
            long nowUtc = System.currentTimeMillis();
            String retype = data.retype;
            if (!StringUtils.isEmpty(retype)) {
                out.retype = data.retype;
            }
            // At most 127 cells are taken, in the order collected.
            int cellCount = Math.min(maxEntries, data.cells.size());
            if (cellCount <= 0) {
                return;
            }
            CellInfoList list = new CellInfoList();
            for (int i = 0; i < cellCount; i++) {
                record = data.cells.get(i);
                utcMillis = record.utcMillis;
                utcTime = 0L;
                // A negative timestamp leaves the age at 0. The clamping below then applies the
                // cell age limits.
                if (utcMillis >= utcTime) {
                    utcTime = (nowUtc - utcMillis) / 1000L;
                }
                int seconds = (int) utcTime;
                if (record instanceof GsmCellRecord) {
                    GsmCellRecord gsm = (GsmCellRecord) record;
                    boolean neighbor = gsm.neighbor;
                    if (neighbor) {
                        Object neighborGsm = new CellInfoList.GsmNeighborCell();
                        ((CellInfoList.GsmNeighborCell) neighborGsm).typeCode = gsm.typeCode;
                        Integer maxAge = LocationLimits.maxCellAge;
                        if (seconds > maxAge.intValue()) {
                            seconds = maxAge;
                        }
                        Integer minAge = LocationLimits.minCellAge;
                        if (seconds < minAge.intValue()) {
                            seconds = minAge;
                        }
                        ((CellInfoList.GsmNeighborCell) neighborGsm).age = (short) seconds;
                        ((CellInfoList.GsmNeighborCell) neighborGsm).cid = gsm.cid;
                        ((CellInfoList.GsmNeighborCell) neighborGsm).lac = gsm.lac;
                        ((CellInfoList.GsmNeighborCell) neighborGsm).primaryId = gsm.getPrimaryId();
                        ((CellInfoList.GsmNeighborCell) neighborGsm).secondaryId = gsm.getSecondaryId();
                        byte signal = clampToByte(gsm.signal, 99);
                        ((CellInfoList.GsmNeighborCell) neighborGsm).signal = signal;
                        int rxLevel = gsm.rxLevel;
                        // rxLevel is clamped with the cell age limits, not with a signal-specific
                        // range.
                        if (rxLevel > maxAge.intValue()) {
                            rxLevel = maxAge;
                        }
                        if (rxLevel < minAge.intValue()) {
                            rxLevel = minAge;
                        }
                        ((CellInfoList.GsmNeighborCell) neighborGsm).rxLevel = (short) rxLevel;
                        ((CellInfoList.GsmNeighborCell) neighborGsm).ta = gsm.timingAdvance;
                        ((CellInfoList.GsmNeighborCell) neighborGsm).ber = gsm.bitErrorRate;
                        list.add(neighborGsm);
                    } else {
                        Object gsmCell = new GsmCell();
                        ((GsmCell) gsmCell).primaryId = gsm.getPrimaryId();
                        ((GsmCell) gsmCell).secondaryId = gsm.getSecondaryId();
                        ((GsmCell) gsmCell).lac = gsm.lac;
                        ((GsmCell) gsmCell).cid = gsm.cid;
                        byte signal = clampToByte(gsm.signal, 99);
                        ((GsmCell) gsmCell).signal = signal;
                        Integer maxAge = LocationLimits.maxCellAge;
                        if (seconds > maxAge.intValue()) {
                            seconds = maxAge;
                        }
                        Integer minAge = LocationLimits.minCellAge;
                        if (seconds < minAge.intValue()) {
                            seconds = minAge;
                        }
                        ((GsmCell) gsmCell).age = (short) seconds;
                        // Only the last non-neighbor GSM cell is kept. Earlier serving cells are
                        // overwritten.
                        out.gsmCell = (GsmCell) gsmCell;
                    }
                } else if (record instanceof CdmaCellRecord) {
                    CdmaCellRecord cdma = (CdmaCellRecord) record;
                    boolean neighbor = cdma.neighbor;
                    if (neighbor) {
                        Object cdmaNeighbor = new CellInfoList.CdmaNeighborCell();
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).typeCode = cdma.typeCode;
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).primaryId = cdma.getPrimaryId();
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).sid = cdma.sid;
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).nid = cdma.nid;
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).bid = cdma.bid;
                        Integer maxAge = LocationLimits.maxCellAge;
                        if (seconds > maxAge.intValue()) {
                            seconds = maxAge;
                        }
                        Integer minAge = LocationLimits.minCellAge;
                        if (seconds < minAge.intValue()) {
                            seconds = minAge;
                        }
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).age = (short) seconds;
                        byte signal = clampToByte(cdma.signal, 99);
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).signal = signal;
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).evdoSnr = cdma.evdoSnr;
                        ((CellInfoList.CdmaNeighborCell) cdmaNeighbor).ecIo = cdma.ecIo;
                        list.add(cdmaNeighbor);
                    } else {
                        Object cdmaCell = new CdmaCell();
                        ((CdmaCell) cdmaCell).bid = cdma.bid;
                        ((CdmaCell) cdmaCell).evdoSnr = cdma.evdoSnr;
                        ((CdmaCell) cdmaCell).ecIo = cdma.ecIo;
                        ((CdmaCell) cdmaCell).primaryId = cdma.getPrimaryId();
                        ((CdmaCell) cdmaCell).nid = cdma.nid;
                        ((CdmaCell) cdmaCell).sid = cdma.sid;
                        byte signal = clampToByte(cdma.signal, 99);
                        ((CdmaCell) cdmaCell).signal = signal;
                        Integer maxAge = LocationLimits.maxCellAge;
                        if (seconds > maxAge.intValue()) {
                            seconds = maxAge;
                        }
                        Integer minAge = LocationLimits.minCellAge;
                        if (seconds < minAge.intValue()) {
                            seconds = minAge;
                        }
                        ((CdmaCell) cdmaCell).age = (short) seconds;
                        // Only the last non-neighbor CDMA cell is kept.
                        out.cdmaCell = (CdmaCell) cdmaCell;
                    }
                } else if (record instanceof WcdmaCellRecord) {
                    WcdmaCellRecord wcdma = (WcdmaCellRecord) record;
                    Object Item = new CellInfoList.WcdmaCell();
                    ((CellInfoList.WcdmaCell) Item).typeCode = wcdma.typeCode;
                    ((CellInfoList.WcdmaCell) Item).primaryId = wcdma.getPrimaryId();
                    ((CellInfoList.WcdmaCell) Item).secondaryId = wcdma.getSecondaryId();
                    ((CellInfoList.WcdmaCell) Item).lac = wcdma.lac;
                    ((CellInfoList.WcdmaCell) Item).cid = wcdma.cid;
                    Integer maxAge = LocationLimits.maxCellAge;
                    if (seconds > maxAge.intValue()) {
                        seconds = maxAge;
                    }
                    Integer minAge = LocationLimits.minCellAge;
                    if (seconds < minAge.intValue()) {
                        seconds = minAge;
                    }
                    ((CellInfoList.WcdmaCell) Item).age = (short) seconds;
                    byte signal = clampToByte(wcdma.signal, 99);
                    ((CellInfoList.WcdmaCell) Item).signal = signal;
                    int rscp = wcdma.rscp;
                    // RSCP is bounded by the cell age limits as well.
                    if (rscp > maxAge.intValue()) {
                        rscp = maxAge;
                    }
                    if (rscp < minAge.intValue()) {
                        rscp = minAge;
                    }
                    ((CellInfoList.WcdmaCell) Item).rscp = (short) rscp;
                    ((CellInfoList.WcdmaCell) Item).ecNo = wcdma.ecNo;
                    list.add(Item);
                } else if (record instanceof LteCellRecord) {
                    LteCellRecord lte = (LteCellRecord) record;
                    Object Item = new CellInfoList.LteCell();
                    ((CellInfoList.LteCell) Item).typeCode = lte.typeCode;
                    ((CellInfoList.LteCell) Item).primaryId = lte.getPrimaryId();
                    ((CellInfoList.LteCell) Item).secondaryId = lte.getSecondaryId();
                    ((CellInfoList.LteCell) Item).tac = lte.tac;
                    ((CellInfoList.LteCell) Item).ci = lte.ci;
                    Integer maxAge = LocationLimits.maxCellAge;
                    if (seconds > maxAge.intValue()) {
                        seconds = maxAge;
                    }
                    Integer minAge = LocationLimits.minCellAge;
                    if (seconds < minAge.intValue()) {
                        seconds = minAge;
                    }
                    ((CellInfoList.LteCell) Item).age = (short) seconds;
                    byte signal = clampToByte(lte.signal, 99);
                    ((CellInfoList.LteCell) Item).signal = signal;
                    int rsrp = lte.rsrp;
                    // RSRP is bounded by the cell age limits as well.
                    if (rsrp > maxAge.intValue()) {
                        rsrp = maxAge;
                    }
                    if (rsrp < minAge.intValue()) {
                        rsrp = minAge;
                    }
                    ((CellInfoList.LteCell) Item).rsrp = (short) rsrp;
                    ((CellInfoList.LteCell) Item).rsrq = lte.rsrq;

                    int rsrpRaw = lte.rsrpRaw;
                    int rsrqRaw = lte.rsrqRaw;
                    int rssiRaw = lte.rssiRaw;
                    int snrRaw = lte.qualityIndex;
                    int packed = lte.packed;
                    // The config flag is read once and kept in a static field, so later calls
                    // reuse the first value. The LTE and NR branches share this cache.
                    if (newApiCollect == null) {
                        newApiCollect = ServiceLocator.ConfigAccessor.instance.getBoolean("newapicol", false);
                    }
                    // with the new collection API the four values are clamped, offset and packed one per byte
                    if (newApiCollect) {
                        if (rsrpRaw < -140) {
                            rsrpRaw = -141;
                        } else if (rsrpRaw > -43) {
                            rsrpRaw = -42;
                        }
                        rsrpRaw += 142;

                        if (rsrqRaw < -44) {
                            rsrqRaw = -45;
                        } else if (rsrqRaw > 3) {
                            rsrqRaw = 4;
                        }
                        rsrqRaw += 46;

                        if (rssiRaw < -30) {
                            rssiRaw = -31;
                        } else if (rssiRaw > 40) {
                            rssiRaw = 41;
                        }
                        rssiRaw += 32;

                        if (snrRaw < 0) {
                            snrRaw = -1;
                        } else if (snrRaw > 99) {
                            snrRaw = 100;
                        }
                        snrRaw += 2;

                        // With the new collection API each LTE value is clamped to one step past
                        // its range on either side, then offset so it fits in an unsigned byte.
                        // Example: an rsrpRaw of -100 becomes 42 and sits in the top byte, and
                        // rsrqRaw -10 becomes 36 in the second byte. Out-of-range readings end up
                        // as 1 or as the top code, never as 0.
                        packed = (rsrpRaw << 24) | (rsrqRaw << 16) | (rssiRaw << 8) | snrRaw;
                    }
                    ((CellInfoList.LteCell) Item).packed = packed;

                    list.add(Item);
                } else if (record instanceof NrCellRecord) {
                    NrCellRecord nr = (NrCellRecord) record;
                    Object Item = new CellInfoList.NrCell();
                    ((CellInfoList.NrCell) Item).typeCode = nr.typeCode;
                    ((CellInfoList.NrCell) Item).primaryId = nr.getPrimaryId();
                    ((CellInfoList.NrCell) Item).secondaryId = nr.getSecondaryId();
                    Integer maxAge = LocationLimits.maxCellAge;
                    if (seconds > maxAge.intValue()) {
                        seconds = maxAge;
                    }
                    Integer minAge = LocationLimits.minCellAge;
                    if (seconds < minAge.intValue()) {
                        seconds = minAge;
                    }
                    ((CellInfoList.NrCell) Item).age = (short) seconds;
                    ((CellInfoList.NrCell) Item).tac = nr.tac;
                    ((CellInfoList.NrCell) Item).nci = nr.nci;
                    byte signal = clampToByte(nr.signal, 99);
                    ((CellInfoList.NrCell) Item).signal = signal;
                    int level = nr.level;
                    // The NR level is bounded by the cell age limits as well.
                    if (level > maxAge.intValue()) {
                        level = maxAge;
                    }
                    if (level < minAge.intValue()) {
                        level = minAge;
                    }
                    ((CellInfoList.NrCell) Item).level = (short) level;
                    ((CellInfoList.NrCell) Item).quality = nr.quality;

                    // --- new API encoding for NR cells ---
                    int rsrpRaw = nr.rsrpRaw;
                    int rsrqRaw = nr.rsrqRaw;
                    int rssiRaw = nr.qualityIndex;
                    // Integer.MAX_VALUE is what is sent when the new API flag is off.
                    int packed = Integer.MAX_VALUE;
                    if (newApiCollect == null) {
                        newApiCollect = ServiceLocator.ConfigAccessor.instance.getBoolean("newapicol", false);
                    }
                    if (newApiCollect) {
                        if (rsrpRaw < -140) {
                            rsrpRaw = -141;
                        } else if (rsrpRaw > 100) {
                            rsrpRaw = -42;
                        }
                        rsrpRaw += 142;

                        if (rsrqRaw < -23) {
                            rsrqRaw = -24;
                        } else if (rsrqRaw > 100) {
                            rsrqRaw = 101;
                        }
                        rsrqRaw += 25;

                        if (rssiRaw < 0) {
                            rssiRaw = -1;
                        } else if (rssiRaw > 97) {
                            rssiRaw = 98;
                        }
                        rssiRaw += 2;

                        // NR packs three bytes instead of four. An rsrpRaw above 100 is set to -42
                        // and ends up as 100, but values between -42 and 100 are passed through
                        // unclamped. That means the rsrp part can exceed one byte and overlap the
                        // rsrq bits. Without the new API, packed stays Integer.MAX_VALUE.
                        packed = (rsrpRaw << 16) | (rsrqRaw << 8) | rssiRaw;
                    }
                    ((CellInfoList.NrCell) Item).packed = packed;

                    list.add(Item);
                }
            }

            out.cells = list;
        } catch (Exception error) {
            Logger2.warn("RequestDataBuilder", error);
        }
    }

    public static void fillCellHistory(UploadRequest out, CollectedData data) {
        int seconds;
        int maxEntries = 127;
        try {
            ArrayList history = data.cellHistory;
            int cellCount = Math.min(maxEntries, history.size());
            if (cellCount <= 0) {
                return;
            }
            CellHistoryList list = new CellHistoryList();
            for (int i = 0; i < cellCount; i++) {
                CellRecord record = (CellRecord) history.get(i);
                AssetCopier timeUtil = (AssetCopier) CoroutineLauncher.assetCopier;
                timeUtil.getClass();
                // The clock is read per record, on elapsed realtime. It is compared with
                // elapsedMillis, not with the UTC timestamp used for live cells.
                long nowElapsed = SystemClock.elapsedRealtime();
                long elapsedMillis = record.elapsedMillis;
                long elapsedDiff = nowElapsed - elapsedMillis;
                seconds = (int) (elapsedDiff / 1000L);
                if (record instanceof GsmCellRecord) {
                    GsmCellRecord gsm = (GsmCellRecord) record;
                    Object item = new CellHistoryList.GsmHistory();
                    ((CellHistoryList.GsmHistory) item).neighbor = false;
                    ((CellHistoryList.GsmHistory) item).lac = gsm.lac;
                    ((CellHistoryList.GsmHistory) item).cid = gsm.cid;
                    ((CellHistoryList.GsmHistory) item).setAge(seconds);
                    list.add(item);
                } else if (record instanceof CdmaCellRecord) {
                    CdmaCellRecord cdma = (CdmaCellRecord) record;
                    Object item = new CellHistoryList.CdmaHistory();
                    ((CellHistoryList.CdmaHistory) item).neighbor = false;
                    ((CellHistoryList.CdmaHistory) item).sid = cdma.sid;
                    ((CellHistoryList.CdmaHistory) item).nid = cdma.nid;
                    ((CellHistoryList.CdmaHistory) item).bid = cdma.bid;
                    // Only CDMA and NR history ages are clamped here. GSM, WCDMA and LTE go
                    // through setAge.
                    Integer maxAge = LocationLimits.maxCellAge;
                    if (seconds > maxAge.intValue()) {
                        seconds = maxAge;
                    }
                    Integer minAge = LocationLimits.minCellAge;
                    if (seconds < minAge.intValue()) {
                        seconds = minAge;
                    }
                    ((CellHistoryList.CdmaHistory) item).age = (short) seconds;
                    list.add(item);
                } else if (record instanceof WcdmaCellRecord) {
                    WcdmaCellRecord wcdma = (WcdmaCellRecord) record;
                    Object item = new CellHistoryList.WcdmaHistory();
                    ((CellHistoryList.WcdmaHistory) item).neighbor = false;
                    ((CellHistoryList.WcdmaHistory) item).lac = wcdma.lac;
                    ((CellHistoryList.WcdmaHistory) item).cid = wcdma.cid;
                    ((CellHistoryList.WcdmaHistory) item).setAge(seconds);
                    list.add(item);
                } else if (record instanceof LteCellRecord) {
                    LteCellRecord lte = (LteCellRecord) record;
                    Object item = new CellHistoryList.LteHistory();
                    ((CellHistoryList.LteHistory) item).neighbor = false;
                    ((CellHistoryList.LteHistory) item).lac = lte.tac;
                    ((CellHistoryList.LteHistory) item).cid = lte.ci;
                    ((CellHistoryList.LteHistory) item).setAge(seconds);
                    list.add(item);
                } else if (record instanceof NrCellRecord) {
                    NrCellRecord nr = (NrCellRecord) record;
                    Object item = new CellHistoryList.NrHistory();
                    ((CellHistoryList.NrHistory) item).neighbor = false;
                    ((CellHistoryList.NrHistory) item).tac = nr.tac;
                    ((CellHistoryList.NrHistory) item).nci = nr.nci;
                    Integer maxAge = LocationLimits.maxCellAge;
                    if (seconds > maxAge.intValue()) {
                        seconds = maxAge;
                    }
                    Integer minAge = LocationLimits.minCellAge;
                    if (seconds < minAge.intValue()) {
                        seconds = minAge;
                    }
                    ((CellHistoryList.NrHistory) item).age = (short) seconds;
                    list.add(item);
                }
            }

            out.cellHistory = list;
        } catch (Exception error) {
            Logger2.warn("RequestDataBuilder", error);
        }
    }

    public static void fillWifi(UploadRequest out, CollectedData data) {
        int limit;
        long elapsed;
        // Beacons are sent only when a positive scan timestamp exists and the list is not empty.
        if (data.beaconTimestamp <= 0L) {
            return;
        }
        if (data.beacons.size() <= 0) {
            return;
        }
        try {
            ArrayList beacons = data.beacons;
            // Mix mode orders beacons newest first and reports their age. Other modes order by
            // strongest RSSI and report age 0.
            java.util.Comparator beaconComparator = StringUtils.mode.equals("mix") ? timestampComparator : signalComparator;
            Collections.sort(beacons, beaconComparator);
            limit = 50;
            int maxItems = Math.min(limit, beacons.size());
            if (maxItems <= 0) {
                return;
            }
            elapsed = SystemClock.elapsedRealtime();
            BeaconList payload = new BeaconList();
            for (int i = 0; i < maxItems; i++) {
                BluetoothDevice2 device = (BluetoothDevice2) beacons.get(i);
                // Devices that are not IBeaconDevice are skipped, but they still count toward the
                // 50 taken.
                if (device instanceof IBeaconDevice) {
                    IBeaconDevice beacon = (IBeaconDevice) device;
                    BeaconList.Beacon beaconDetail = new BeaconList.Beacon();
                    String uuid = beacon.uuid;
                    String cleanUuid = uuid.replaceAll("-", "");
                    Charset utf8 = Charset.forName("UTF-8");
                    byte[] bytes = cleanUuid.getBytes(utf8);
                    // The UUID is kept only when, with the dashes removed, it is 32 bytes long.
                    // The stored value keeps its dashes.
                    if (bytes.length == 32) {
                        beaconDetail.uuid = uuid;
                    }
                    beaconDetail.major = beacon.major;
                    beaconDetail.minor = beacon.minor;
                    // An RSSI outside the byte range becomes 127.
                    beaconDetail.rssi = clampToByte(device.rssi, 127);
                    long elapsed2;
                    if (StringUtils.mode.equals("mix")) {
                        long lastSeen = device.systemTickTime;
                        long age = elapsed - lastSeen;
                        elapsed2 = age / 1000L;
                        beaconDetail.age = (int) elapsed2;
                    } else {
                        beaconDetail.age = 0;
                    }
                    String deviceName = device.name;
                    beaconDetail.name = deviceName;
                    String deviceType = device.type;
                    beaconDetail.type = deviceType;
                    beaconDetail.connected = device.connected ? 1 : 0;
                    beaconDetail.mainDeviceType = device.mainDeviceType;
                    beaconDetail.subDeviceType = device.subDeviceType;
                    try {
                        // A MAC that fails to format leaves the beacon without one and does not
                        // drop the beacon.
                        beaconDetail.mac = new MacAddress(WifiInfo2.formatMac(device.mac));
                    } catch (Exception ignored) {
                    }
                    payload.add(beaconDetail);
                }
            }
            out.beacons = payload;
        } catch (Exception e) {
            Logger2.warn("RequestDataBuilder", e);
        }
    }

    public static void fillGpsPoints(UploadRequest out, List<GpsRecord> list) {
        try {
            if (list == null) {
                return;
            }
            if (list.size() <= 0) {
                return;
            }
            AssetCopier timeUtil = (AssetCopier) CoroutineLauncher.assetCopier;
            timeUtil.getClass();
            long nowUtc = System.currentTimeMillis();
            int maxEntries = 127;
            int entryCount = Math.min(maxEntries, list.size());
            GpsPointList payload = new GpsPointList();
            for (int i = 0; i < entryCount; i++) {
                GpsPointList.GpsPoint point = new GpsPointList.GpsPoint();
                GpsRecord record = list.get(i);
                int seconds = (int) ((nowUtc - record.timeMillis) / 1000L);
                // A negative age or accuracy leaves the point's default unchanged. Values above
                // 65535 are capped.
                if (seconds >= 0 && seconds <= 65535) {
                    point.age = seconds;
                } else if (seconds > 65535) {
                    point.age = 65535;
                }
                double lonScaled = record.longitude;
                // Input is in 1e-7 degrees. It is rounded to 5 decimals, then scaled back to 1e-7
                // units with half-up rounding. For example, 1163974321 becomes 116.39743 and then
                // 1163974300.
                double lonAdjusted = Math.round((double) lonScaled / 1.0E7d * 100000.0d) / 100000.0d;
                BigDecimal lonDecimal = BigDecimal.valueOf(lonAdjusted);
                BigDecimal lonProcessed = lonDecimal.setScale(7, 4);
                double lonFinal = lonProcessed.doubleValue() * 1.0E7d;
                point.longitude = (int) Math.round(lonFinal);
                double latScaled = record.latitude;
                double latAdjusted = Math.round((double) latScaled / 1.0E7d * 100000.0d) / 100000.0d;
                BigDecimal latDecimal = BigDecimal.valueOf(latAdjusted);
                BigDecimal latProcessed = latDecimal.setScale(7, 4);
                double latFinal = latProcessed.doubleValue() * 1.0E7d;
                point.latitude = (int) Math.round(latFinal);
                int accuracy = record.accuracy;
                if (accuracy >= 0 && accuracy <= 65535) {
                    point.accuracy = record.accuracy;
                } else if (accuracy > 65535) {
                    point.accuracy = 65535;
                }
                GpsPointList.GpsPoint.PointMeta meta = new GpsPointList.GpsPoint.PointMeta(record.firstMeta, record.secondMeta, record.thirdMeta);
                point.meta = meta;
                payload.add(point);
            }

            out.gpsPoints = payload;
        } catch (Exception error) {
            Logger2.warn("RequestDataBuilder", error);
        }
    }

    /**
     * Orders newest first by systemTickTime.
     */
    public static final class ByTimestampComparator implements java.util.Comparator {
        @Override
        public final int compare(Object a, Object b) {
            BluetoothDevice2 d1 = (BluetoothDevice2) a;
            BluetoothDevice2 d2 = (BluetoothDevice2) b;
            return Long.compare(d2.systemTickTime, d1.systemTickTime);
        }
    }

    /**
     * Orders strongest first by RSSI.
     */
    public static final class CountComparator implements java.util.Comparator {
        @Override
        public final int compare(Object a, Object b) {
            WifiInfo2 w1 = (WifiInfo2) a;
            WifiInfo2 w2 = (WifiInfo2) b;
            return Integer.compare(w2.rssi, w1.rssi);
        }
    }

    /**
     * Orders newest first by last update time.
     */
    public static final class AgeComparator implements java.util.Comparator {
        @Override
        public final int compare(Object a, Object b) {
            WifiInfo2 w1 = (WifiInfo2) a;
            WifiInfo2 w2 = (WifiInfo2) b;
            return Long.compare(w2.lastUpdateUtcMills, w1.lastUpdateUtcMills);
        }
    }

    /**
     * Values outside -128..127 are replaced with the fallback rather than wrapped. For example,
     * 200 with fallback 99 gives 99.
     */
    public static byte clampToByte(int value, int fallback) {
        byte result;
        if (value > 127 || value < -128) {
            result = (byte) fallback;
        } else {
            result = (byte) value;
        }
        return result;
    }

    /**
     * Orders strongest first by RSSI.
     */
    public static final class BySignalComparator implements java.util.Comparator {
        @Override
        public final int compare(Object a, Object b) {
            BluetoothDevice2 d1 = (BluetoothDevice2) a;
            BluetoothDevice2 d2 = (BluetoothDevice2) b;
            return Integer.compare(d2.rssi, d1.rssi);
        }
    }
}
