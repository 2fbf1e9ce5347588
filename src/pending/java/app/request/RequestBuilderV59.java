/*
 * Builds the URL and the serialized body of a location query from a RequestData snapshot plus
 * process-wide state. buildUrl appends common parameters, the request id and, when asked for, the
 * language. buildBody fills protobuf-lite builders for cells, Wi-Fi, iBeacons, a TrackSession
 * history, device info and a recent GPS fix, and nests them in one StickerTemplateCache message
 * that it serializes. It reads LocationBuffer, LogBuffer, SessionKeyStore and GpsFixCache, and it
 * drains both LocationBuffer and LogBuffer. Two calls in a row therefore produce different bodies,
 * and whatever the first call consumed is gone.
 */
package app.request;

import android.os.SystemClock;

import app.download.CommonParams;
import location.buffer.LocationBuffer;
import app.location6.BeaconMessage;
import app.location6.CdmaCellMessage;
import app.location6.CellMessage;
import app.location6.DeviceInfoMessage;
import app.location6.GeneratedMessageLite;
import app.location6.GpsRequest;
import app.location6.IntList;
import app.location6.LocationEntry;
import app.location6.LongList;
import app.location6.ParamStore;
import app.location6.ProtoLists;
import app.location6.StickerTemplateCache;
import app.location6.TrackSession;
import app.location6.Utf8Helper;
import app.location6.WifiCellMessage;
import app.sdkinfo.SdkInfo;
import app.secure.prefs.StatsReporter;
import logging.Logger2;
import app.wifi.WifiInfo2;
import bluetooth.device.BluetoothDevice2;
import bluetooth.device.IBeaconDevice;
import cell.CdmaCellRecord;
import cell.CellRecord;
import cell.GsmCellRecord;
import cell.ItemKindD;
import cell.ItemKindE;
import cell.ItemKindF;
import collect.CollectedData;
import fix.GpsFix;
import gpscache.GpsFixCache;
import launcher.CoroutineLauncher;
import logbuf.LogBuffer;
import request.builder.RequestDataBuilder;
import request.builder.SessionKeyStore;
import rtk.RtkConfigProvider;
import sync.SyncScheduler;
import track.GpsRecord;
import util.StringUtils;

import com.amap.location.support.bean.location.AmapLocation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 构建请求数据
 */
public final class RequestBuilderV59 extends PuzzleLayoutEditFragment {
    /**
     * Base string, then CommonParams.buildCommonParams(), then csid set to requestData.requestId.
     * The language parameter is appended last, and only when requestData.shouldSendLanguage()
     * returns true.
     */
    @Override
    public final String buildUrl(RequestData requestData, boolean offline) {
        StringBuilder sb = new StringBuilder("https://pre-location-proxy.example/aloc_wanxiang_rest/app-default/std?&q=0&ver=5.9&rt=pb");
        sb.append(CommonParams.buildCommonParams());
        sb.append("&csid=");
        sb.append(requestData.requestId);
        if (requestData.shouldSendLanguage()) {
            sb.append("&language=");
            sb.append(SdkInfo.language);
        }
        return sb.toString();
    }

    /**
     * Assembles the body section by section and returns StickerTemplateCache.toByteArray().
     * requestData.cellData is dereferenced with no null check, so it must be non-null. Its cells,
     * mainCell, wifis, bluetoothDevices and cellTowers fields may each be null, and a null field
     * skips its section.
     */
    @Override
    public final byte[] buildBody(RequestData requestData) {
        boolean includePayload = requestData.includePayload;
        CollectedData cellData = requestData.cellData;
        byte[] payload = requestData.payload;
        List<GpsRecord> nearbyCells = requestData.nearbyCells;
        int locationCount = requestData.locationCount;
        StickerTemplateCache.Builder wxLocationDetail = (StickerTemplateCache.Builder) StickerTemplateCache.DEFAULT_INSTANCE.createBuilder();
        ParamStore.Builder commonParam = (ParamStore.Builder) ParamStore.DEFAULT_INSTANCE.createBuilder();
        // refresh() is called before getStatsId(), so the id is read after the refresh.
        StatsReporter.refresh();
        commonParam.copyOnWrite();
        commonParam.copyOnWrite();
        commonParam.copyOnWrite();
        commonParam.copyOnWrite();
        String statsId = StatsReporter.getStatsId();
        commonParam.copyOnWrite();
        // getClass() on the id throws NullPointerException when getStatsId() returned null, which
        // aborts the whole body build.
        statsId.getClass();
        commonParam.copyOnWrite();
        commonParam.copyOnWrite();
        commonParam.copyOnWrite();
        SdkInfo.getAppVersion();
        commonParam.copyOnWrite();
        // The last buffered location is used only when AmapLocation.isValid accepts it. An invalid
        // or missing one leaves those common fields unset.
        AmapLocation lastLocation = LocationBuffer.getInstance().getLastLocation();
        if (AmapLocation.isValid(lastLocation)) {
            double longitude = lastLocation.longitude;
            commonParam.copyOnWrite();
            commonParam.copyOnWrite();
            commonParam.copyOnWrite();
            commonParam.copyOnWrite();
            commonParam.copyOnWrite();
            commonParam.copyOnWrite();
        }
        ParamStore commonParamMessage = (ParamStore) commonParam.build();
        wxLocationDetail.copyOnWrite();

        ArrayList cellList = new ArrayList<>();
        if (cellData.cells != null) {
            // One timestamp is taken before the loop, so every cell's age is measured from the
            // same instant.
            long currentTimeMillis = System.currentTimeMillis();
            for (CellRecord local : cellData.cells) {
                CellMessage.Builder cellBuilder = (CellMessage.Builder) CellMessage.DEFAULT_INSTANCE.createBuilder();
                // Age in whole seconds, truncated. With now = 1,000,500 ms and timestamp = 995,000
                // ms, 5,500 / 1000 gives 5. A timestamp later than now gives a negative age.
                int age = (int) ((currentTimeMillis - local.timestamp) / 1000L);
                // The builder is reset first. A record that matches none of the branches below
                // still adds an entry to the list, taken from this reset builder.
                cellBuilder.resetFields();
                int cid;
                int lac;
                int signal;
                // The GSM, ItemKindF, ItemKindD and ItemKindE branches follow the same steps:
                // getCellId(), then update(), then read lac and signal, then fillCellInfo. Keep
                // update() ahead of the field reads.
                if (local instanceof GsmCellRecord) {
                    GsmCellRecord gsmCell = (GsmCellRecord) local;
                    cid = gsmCell.getCellId();
                    gsmCell.update();
                    lac = gsmCell.lac;
                    signal = gsmCell.signal;
                    RequestDataBuilder.fillCellInfo(cellBuilder, cid, lac, age, signal);
                } else if (local instanceof CdmaCellRecord) {
                    ((CdmaCellRecord) local).getCellId();
                    cellBuilder.copyOnWrite();
                    cellBuilder.copyOnWrite();
                    cellBuilder.resetFields();
                    CdmaCellMessage.Builder cdmaBuilder = (CdmaCellMessage.Builder) CdmaCellMessage.DEFAULT_INSTANCE.createBuilder();
                    cdmaBuilder.copyOnWrite();
                    cdmaBuilder.copyOnWrite();
                    cdmaBuilder.copyOnWrite();
                    cdmaBuilder.copyOnWrite();
                    cdmaBuilder.copyOnWrite();
                    CdmaCellMessage cdmaCell = (CdmaCellMessage) cdmaBuilder.build();
                    cellBuilder.copyOnWrite();
                } else if (local instanceof ItemKindF) {
                    ItemKindF cellSetF = (ItemKindF) local;
                    cid = cellSetF.getCellId();
                    cellSetF.update();
                    lac = cellSetF.lac;
                    signal = cellSetF.signal;
                    RequestDataBuilder.fillCellInfo(cellBuilder, cid, lac, age, signal);
                } else if (local instanceof ItemKindD) {
                    ItemKindD cellSetD = (ItemKindD) local;
                    cid = cellSetD.getCellId();
                    cellSetD.update();
                    lac = cellSetD.lac;
                    signal = cellSetD.signal;
                    RequestDataBuilder.fillCellInfo(cellBuilder, cid, lac, age, signal);
                } else if (local instanceof ItemKindE) {
                    ItemKindE cellSetE = (ItemKindE) local;
                    cid = cellSetE.getCellId();
                    cellSetE.update();
                    lac = cellSetE.lac;
                    signal = cellSetE.signal;
                    RequestDataBuilder.fillCellInfo(cellBuilder, cid, lac, age, signal);
                }
                cellBuilder.copyOnWrite();
                cellList.add(cellBuilder.build());
            }
        }
        // An empty list leaves the message alone. Otherwise the repeated field may still be the
        // shared immutable default list, so it is swapped for a mutable copy before addAll.
        if (!cellList.isEmpty()) {
            wxLocationDetail.copyOnWrite();
            StickerTemplateCache root = (StickerTemplateCache) wxLocationDetail.instance;
            if (!root.cellList.isModifiable()) {
                root.cellList = GeneratedMessageLite.mutableCopy(root.cellList);
            }
            ProtoLists.addAll(cellList, root.cellList);
        }

        ArrayList wifiInfoList = new ArrayList<>();
        // A single wall-clock reference, shared by the main cell and every scanned Wi-Fi entry.
        long current = System.currentTimeMillis();
        // The connected access point is added before any scan results, so it comes first in the
        // list.
        if (cellData.mainCell != null) {
            WifiCellMessage.Builder wifiInfo = (WifiCellMessage.Builder) WifiCellMessage.DEFAULT_INSTANCE.createBuilder();
            long macAddress = cellData.mainCell.macAddress;
            wifiInfo.copyOnWrite();
            int rssi = cellData.mainCell.rssi;
            wifiInfo.copyOnWrite();
            // Seconds since the main cell's last update. For example, (now − (now − 12,345)) /
            // 1000 = 12.
            long captureOffset = (current - cellData.mainCell.lastUpdateUtcMills) / 1000L;
            wifiInfo.copyOnWrite();
            int frequency = cellData.mainCell.frequency;
            wifiInfo.copyOnWrite();
            String ssid = cellData.mainCell.ssid;
            wifiInfo.copyOnWrite();
            ((RtkConfigProvider) CoroutineLauncher.INSTANCE.getRtkConfigProvider()).getRadioType();
            ((SyncScheduler) CoroutineLauncher.INSTANCE.getSyncScheduler()).isIgnoreGnss();
            wifiInfo.copyOnWrite();
            wifiInfoList.add(wifiInfo.build());
        }
        ArrayList wifis = cellData.wifis;
        if (wifis != null && !wifis.isEmpty()) {
            // Sorting a copy leaves the order of cellData.wifis untouched for other readers.
            ArrayList sortedWifis = new ArrayList<>(cellData.wifis);
            Collections.sort(sortedWifis, RequestDataBuilder.wifiComparator);
            // At most 25 entries are sent, taken in wifiComparator order. With 40 scanned
            // networks, indices 0 to 24 are used and the other 15 are dropped.
            for (int i = 0; i < Math.min(25, sortedWifis.size()); i++) {
                WifiInfo2 wifi = (WifiInfo2) sortedWifis.get(i);
                WifiCellMessage.Builder wifiInfo = (WifiCellMessage.Builder) WifiCellMessage.DEFAULT_INSTANCE.createBuilder();
                long macAddress = wifi.macAddress;
                wifiInfo.copyOnWrite();
                wifiInfo.copyOnWrite();
                long captureOffset = (current - wifi.lastUpdateUtcMills) / 1000L;
                wifiInfo.copyOnWrite();
                wifiInfo.copyOnWrite();
                // Only the first 10 sorted entries go through SSID handling. An empty SSID is
                // skipped, and '*' is replaced with '.' before the UTF-8 length check against 32
                // bytes.
                if (i < 10) {
                    String ssid = wifi.ssid;
                    if (!StringUtils.isEmpty(ssid)) {
                        String escapedSsid = ssid.replace("*", ".");
                        try {
                            if (escapedSsid.getBytes(StandardCharsets.UTF_8).length >= 32) {
                                String.valueOf(i);
                            }
                        } catch (Exception e) {
                            Logger2.error("RequestDataBuilderV59", "SSID encode failed", e);
                            String.valueOf(i);
                        }
                    }
                    wifiInfo.copyOnWrite();
                }
                wifiInfoList.add(wifiInfo.build());
            }
        }
        if (!wifiInfoList.isEmpty()) {
            wxLocationDetail.copyOnWrite();
            StickerTemplateCache root = (StickerTemplateCache) wxLocationDetail.instance;
            if (!root.wifiList.isModifiable()) {
                root.wifiList = GeneratedMessageLite.mutableCopy(root.wifiList);
            }
            ProtoLists.addAll(wifiInfoList, root.wifiList);
        }

        ArrayList bluetoothDeviceList = new ArrayList<>();
        ArrayList bluetoothDevices = cellData.bluetoothDevices;
        if (bluetoothDevices != null && !bluetoothDevices.isEmpty()) {
            ArrayList sortedDevices = new ArrayList<>(cellData.bluetoothDevices);
            // In "mix" mode the devices are ordered by mixComparator, and capture offsets are
            // computed below. Any other mode uses defaultComparator.
            boolean isMix = "mix".equals(StringUtils.performanceMode);
            Collections.sort(sortedDevices, isMix ? RequestDataBuilder.mixComparator : RequestDataBuilder.defaultComparator);
            // elapsedRealtime is monotonic, so beacon ages do not jump when the wall clock is
            // changed.
            long currentElapseTime = SystemClock.elapsedRealtime();
            // Only the first 50 sorted devices are looked at. Devices that are not IBeaconDevice
            // take up slots but add nothing, so fewer than 50 beacons can be sent even when more
            // exist further down the list.
            int count = Math.min(50, sortedDevices.size());
            for (int i = 0; i < count; i++) {
                BluetoothDevice2 device = (BluetoothDevice2) sortedDevices.get(i);
                if (device instanceof IBeaconDevice) {
                    IBeaconDevice iBeacon = (IBeaconDevice) device;
                    BeaconMessage.Builder iBeaconData = (BeaconMessage.Builder) BeaconMessage.DEFAULT_INSTANCE.createBuilder();
                    long macAddress = iBeacon.macAddress;
                    iBeaconData.copyOnWrite();
                    String uuid = iBeacon.uuid;
                    Utf8Helper.Literal uuidBytes;
                    // A null UUID becomes Utf8Helper.EMPTY rather than being encoded.
                    if (uuid != null) {
                        byte[] bytes = uuid.getBytes(StandardCharsets.UTF_8);
                        uuidBytes = Utf8Helper.copyFrom(0, bytes.length, bytes);
                    } else {
                        uuidBytes = Utf8Helper.EMPTY;
                    }
                    iBeaconData.copyOnWrite();
                    uuidBytes.getClass();
                    iBeaconData.copyOnWrite();
                    iBeaconData.copyOnWrite();
                    iBeaconData.copyOnWrite();
                    if (isMix) {
                        // Seconds between now and the beacon's systemTickTime, both on the
                        // elapsedRealtime clock. The value is computed only in mix mode.
                        long captureOffset = (currentElapseTime - iBeacon.systemTickTime) / 1000L;
                    }
                    iBeaconData.copyOnWrite();
                    iBeaconData.copyOnWrite();
                    iBeaconData.copyOnWrite();
                    iBeaconData.copyOnWrite();
                    iBeaconData.copyOnWrite();
                    iBeaconData.copyOnWrite();
                    bluetoothDeviceList.add(iBeaconData.build());
                }
            }
        }
        if (!bluetoothDeviceList.isEmpty()) {
            wxLocationDetail.copyOnWrite();
            StickerTemplateCache root = (StickerTemplateCache) wxLocationDetail.instance;
            if (!root.beaconList.isModifiable()) {
                root.beaconList = GeneratedMessageLite.mutableCopy(root.beaconList);
            }
            ProtoLists.addAll(bluetoothDeviceList, root.beaconList);
        }

        TrackSession.Builder wxHistoryDetail = (TrackSession.Builder) TrackSession.DEFAULT_INSTANCE.createBuilder();
        byte[] sessionKey = SessionKeyStore.sessionKey;
        // The session key is added only when SessionKeyStore holds one. When it is null the field
        // stays unset.
        if (sessionKey != null) {
            Utf8Helper.copyFrom(0, sessionKey.length, sessionKey);
            wxHistoryDetail.copyOnWrite();
        }
        LogBuffer logBuffer = LogBuffer.INSTANCE;
        String cycLog;
        // Reading and clearing happen under the buffer's lock. Any thread that synchronizes on
        // LogBuffer therefore cannot append between the two steps and lose its entry. Every body
        // build consumes the buffered log.
        synchronized (logBuffer) {
            cycLog = logBuffer.toString();
            logBuffer.clear();
        }
        if (!StringUtils.isEmpty(cycLog)) {
            byte[] cycBytes = cycLog.getBytes(StandardCharsets.UTF_8);
            Utf8Helper.copyFrom(0, cycBytes.length, cycBytes);
            wxHistoryDetail.copyOnWrite();
        }
        // The raw payload is attached only when includePayload is true and payload is non-null.
        if (includePayload && payload != null) {
            Utf8Helper.copyFrom(0, payload.length, payload);
            wxHistoryDetail.copyOnWrite();
        }
        // A failure in getCellBuilder or addAll is swallowed, and the history cells stay as they
        // were.
        if (cellData.cellTowers != null) {
            try {
                ArrayList cellTowerList = RequestDataBuilder.getCellBuilder(cellData);
                wxHistoryDetail.copyOnWrite();
                TrackSession history = (TrackSession) wxHistoryDetail.instance;
                if (!history.historyCells.isModifiable()) {
                    history.historyCells = GeneratedMessageLite.mutableCopy(history.historyCells);
                }
                ProtoLists.addAll(cellTowerList, history.historyCells);
            } catch (Exception ignored) {
                // 历史基站信息可缺省
            }
        }
        if (nearbyCells != null && !nearbyCells.isEmpty()) {
            try {
                long now = System.currentTimeMillis();
                // At most 127 nearby records are sent. Each one goes into the message as soon as
                // it is built, so an exception keeps the entries added before it and drops the
                // rest.
                int count = Math.min(127, nearbyCells.size());
                for (int i = 0; i < count; i++) {
                    GpsRecord record = nearbyCells.get(i);
                    LocationEntry.Builder entryBuilder = (LocationEntry.Builder) LocationEntry.DEFAULT_INSTANCE.createBuilder();
                    int type = record.type;
                    entryBuilder.copyOnWrite();
                    entryBuilder.copyOnWrite();
                    entryBuilder.copyOnWrite();
                    // Seconds since the record's time, truncated, from the same `now` for every
                    // record.
                    long captureOffset = (now - record.time) / 1000L;
                    entryBuilder.copyOnWrite();
                    entryBuilder.copyOnWrite();
                    LocationEntry entry = (LocationEntry) entryBuilder.build();
                    wxHistoryDetail.copyOnWrite();
                    TrackSession history = (TrackSession) wxHistoryDetail.instance;
                    if (!history.nearbyLocations.isModifiable()) {
                        history.nearbyLocations = GeneratedMessageLite.mutableCopy(history.nearbyLocations);
                    }
                    history.nearbyLocations.add(entry);
                }
            } catch (Exception ignored) {
                // 附近记录可缺省
            }
        }
        // drain removes up to locationCount fixes from the shared buffer. If the loop throws,
        // fixes added before the exception are kept, and the rest of the drained list is not sent.
        ArrayList locations = LocationBuffer.getInstance().drain(locationCount);
        try {
            long now = System.currentTimeMillis();
            Iterator iterator = locations.iterator();
            while (iterator.hasNext()) {
                GpsFix fix = (AmapLocation) iterator.next();
                LocationEntry.Builder entryBuilder = (LocationEntry.Builder) LocationEntry.DEFAULT_INSTANCE.createBuilder();
                double longitude = fix.longitude;
                entryBuilder.copyOnWrite();
                entryBuilder.copyOnWrite();
                // Accuracy is rounded to the nearest integer, so 12.5 becomes 13.
                Math.round(fix.accuracy);
                entryBuilder.copyOnWrite();
                long captureOffset = (now - fix.time) / 1000L;
                entryBuilder.copyOnWrite();
                LocationEntry entry = (LocationEntry) entryBuilder.build();
                wxHistoryDetail.copyOnWrite();
                TrackSession history = (TrackSession) wxHistoryDetail.instance;
                if (!history.gpsLocations.isModifiable()) {
                    history.gpsLocations = GeneratedMessageLite.mutableCopy(history.gpsLocations);
                }
                history.gpsLocations.add(entry);
            }
        } catch (Exception ignored) {
            // 缓存位置可缺省
        }
        // The finished history message is built here, after every history section has been added.
        TrackSession wxHistoryDetailMessage = (TrackSession) wxHistoryDetail.build();
        wxLocationDetail.copyOnWrite();

        DeviceInfoMessage.Builder deviceInfo = (DeviceInfoMessage.Builder) DeviceInfoMessage.DEFAULT_INSTANCE.createBuilder();
        SdkInfo.getDeviceInfo();
        deviceInfo.copyOnWrite();
        "android".concat(SdkInfo.getSysVersion());
        deviceInfo.copyOnWrite();
        String[] versionName = SdkInfo.getVersionName();
        // The protocol and build versions are read only when getVersionName() returns at least
        // three elements, from indices 2 and 0.
        if (versionName.length >= 3) {
            String protocolVersion = versionName[2];
            String buildVersion = versionName[0];
            SdkInfo.getPackageName();
        }
        deviceInfo.copyOnWrite();
        SdkInfo.getSessionId();
        deviceInfo.copyOnWrite();
        SdkInfo.getSerialNumber();
        deviceInfo.copyOnWrite();
        SdkInfo.getCountry();
        deviceInfo.copyOnWrite();
        deviceInfo.copyOnWrite();
        deviceInfo.copyOnWrite();
        deviceInfo.copyOnWrite();
        SdkInfo.getAliasName();
        deviceInfo.copyOnWrite();
        SdkInfo.getOaid();
        deviceInfo.copyOnWrite();
        deviceInfo.copyOnWrite();
        DeviceInfoMessage deviceInfoMessage = (DeviceInfoMessage) deviceInfo.build();
        wxLocationDetail.copyOnWrite();

        GpsRequest.Builder gpsDetail = (GpsRequest.Builder) GpsRequest.DEFAULT_INSTANCE.createBuilder();
        // The fix is read once into a local, so a concurrent change to GpsFixCache.lastFix cannot
        // split this request between two fixes.
        GpsFix lastFix = GpsFixCache.lastFix;
        // 只上报 20 秒内的 GPS 定位
        if (lastFix != null && System.currentTimeMillis() - lastFix.time < 20000L) {
            GpsRequest gpsMessage;
            // Degrees times one million, truncated toward zero, for example 116.3971289 →
            // 116397128. Any longitude within ±180 fits in an int.
            int longitude = (int) (lastFix.longitude * 1E06);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            // Each repeated field gets exactly one value per request, so index 0 of every list
            // describes the same fix.
            IntList longitudes = gpsMessage.longitudes;
            if (!longitudes.isMutable) {
                gpsMessage.longitudes = GeneratedMessageLite.mutableCopy(longitudes);
            }
            gpsMessage.longitudes.addInt(longitude);
            int latitude = (int) (lastFix.latitude * 1E06);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList latitudes = gpsMessage.latitudes;
            if (!latitudes.isMutable) {
                gpsMessage.latitudes = GeneratedMessageLite.mutableCopy(latitudes);
            }
            gpsMessage.latitudes.addInt(latitude);
            // Accuracy is rounded and then clamped to 0..65535. For example, 70,000.4 becomes
            // 65535 and −3 becomes 0.
            int accuracy = Math.round(lastFix.accuracy);
            if (accuracy < 0) {
                accuracy = 0;
            } else if (accuracy > 65535) {
                accuracy = 65535;
            }
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList accuracies = gpsMessage.accuracies;
            if (!accuracies.isMutable) {
                gpsMessage.accuracies = GeneratedMessageLite.mutableCopy(accuracies);
            }
            gpsMessage.accuracies.addInt(accuracy);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList statuses = gpsMessage.statuses;
            if (!statuses.isMutable) {
                gpsMessage.statuses = GeneratedMessageLite.mutableCopy(statuses);
            }
            gpsMessage.statuses.addInt(0);
            // The scale factor is the same as for coordinates. A double-to-int cast saturates, so
            // values above about 2147.48 become Integer.MAX_VALUE instead of wrapping.
            int speed = (int) (lastFix.speed * 1E06);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList speeds = gpsMessage.speeds;
            if (!speeds.isMutable) {
                gpsMessage.speeds = GeneratedMessageLite.mutableCopy(speeds);
            }
            gpsMessage.speeds.addInt(speed);
            int bearing = (int) (lastFix.bearing * 1E06);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList bearings = gpsMessage.bearings;
            if (!bearings.isMutable) {
                gpsMessage.bearings = GeneratedMessageLite.mutableCopy(bearings);
            }
            gpsMessage.bearings.addInt(bearing);
            // Altitude is truncated toward zero, so 45.9 becomes 45.
            int altitude = (int) lastFix.altitude;
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList altitudes = gpsMessage.altitudes;
            if (!altitudes.isMutable) {
                gpsMessage.altitudes = GeneratedMessageLite.mutableCopy(altitudes);
            }
            gpsMessage.altitudes.addInt(altitude);
            long elapsedTime = lastFix.elapsedTime;
            long time = lastFix.time;
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            LongList elapsedTimes = gpsMessage.elapsedTimes;
            // LongList gets its mutable copy inline. Capacity is 10 when the list is empty and
            // double the size otherwise. The `capacity < size` check catches a doubling that
            // wrapped negative. For example, size 3 copies into an array of 6 and keeps size 3.
            if (!elapsedTimes.isMutable) {
                int size = elapsedTimes.size;
                int capacity;
                if (size == 0) {
                    capacity = 10;
                } else {
                    capacity = size * 2;
                }
                if (capacity < size) {
                    throw new IllegalArgumentException();
                }
                gpsMessage.elapsedTimes = new LongList(Arrays.copyOf(elapsedTimes.array, capacity), elapsedTimes.size);
            }
            gpsMessage.elapsedTimes.addLong(elapsedTime);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            LongList tickTimes = gpsMessage.tickTimes;
            if (!tickTimes.isMutable) {
                int size = tickTimes.size;
                int capacity;
                if (size == 0) {
                    capacity = 10;
                } else {
                    capacity = size * 2;
                }
                if (capacity < size) {
                    throw new IllegalArgumentException();
                }
                gpsMessage.tickTimes = new LongList(Arrays.copyOf(tickTimes.array, capacity), tickTimes.size);
            }
            gpsMessage.tickTimes.addLong(elapsedTime);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            LongList times = gpsMessage.times;
            if (!times.isMutable) {
                int size = times.size;
                int capacity;
                if (size == 0) {
                    capacity = 10;
                } else {
                    capacity = size * 2;
                }
                if (capacity < size) {
                    throw new IllegalArgumentException();
                }
                gpsMessage.times = new LongList(Arrays.copyOf(times.array, capacity), times.size);
            }
            gpsMessage.times.addLong(time);
            // The mask keeps only the low 7 bits, giving a value from 0 to 127. For example, 130
            // becomes 2.
            int satelliteCount = 0x7f & lastFix.satelliteCount;
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList satellites = gpsMessage.satellites;
            if (!satellites.isMutable) {
                gpsMessage.satellites = GeneratedMessageLite.mutableCopy(satellites);
            }
            gpsMessage.satellites.addInt(satelliteCount);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList modes = gpsMessage.modes;
            if (!modes.isMutable) {
                gpsMessage.modes = GeneratedMessageLite.mutableCopy(modes);
            }
            // Mode, type and reserve are always sent as 0 for this fix.
            gpsMessage.modes.addInt(0);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList types = gpsMessage.types;
            if (!types.isMutable) {
                gpsMessage.types = GeneratedMessageLite.mutableCopy(types);
            }
            gpsMessage.types.addInt(0);
            gpsDetail.copyOnWrite();
            gpsMessage = (GpsRequest) gpsDetail.instance;
            IntList reserves = gpsMessage.reserves;
            if (!reserves.isMutable) {
                gpsMessage.reserves = GeneratedMessageLite.mutableCopy(reserves);
            }
            gpsMessage.reserves.addInt(0);
        }
        // When no fix is recent enough, gpsDetail has no values and this builds an empty
        // GpsRequest.
        GpsRequest wxRealTimeGpsFox = (GpsRequest) gpsDetail.build();
        wxLocationDetail.copyOnWrite();
        System.currentTimeMillis();
        SystemClock.elapsedRealtime();
        wxLocationDetail.copyOnWrite();
        wxLocationDetail.copyOnWrite();
        // Every section has been added to wxLocationDetail by this point, and the result is
        // serialized into the request body.
        return ((StickerTemplateCache) wxLocationDetail.build()).toByteArray();
    }
}
