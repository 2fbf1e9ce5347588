/*
 * Turns an UploadRequest into a LocationBatch message and then into wire bytes. buildRequest is
 * the entry point: it copies the request's options and params into a LocationRequestBody and fills
 * the batch through the helpers for device data, cell records, wifi beacons, signal records,
 * extras, summary and details. encodeBody later writes that batch through an OutputWriter and,
 * when the options ask for it, encrypts the result. Most string fields prefer a non-empty value
 * from req.params over the request's own field. The helpers read only their argument, except
 * buildExtras, which caches the encoded track context on the request's TrackContext.
 */
package app.request2;

import app.body.LocationRequestBody;

import app.cell.CdmaCell;
import app.cell.CellSummaries;
import app.cell.LteCell;
import app.cell.MainCell;
import app.cell.NeighborCells;
import app.cell.NrCell;
import app.cell.WcdmaCell;

import com.milaren.asp.ui.photo.menu.UploadRequest;

import app.core.CoroutineLauncher;

import app.encoding.EncodedMessage;

import app.error.WrappedException;

import app.event.EventLog;
import app.event.ExtraInfo;

import app.message.LocationBatch;
import app.message.OutputWriter;

import app.protocol.ProtocolRequest;

import app.request.RequestBuilder;

import app.signal.SignalRecords;

import app.stat.StatSummary;

import gps.track.Payload;
import gps.track.TrackContext;
import gps.track.TrackList;

import app.upload.UploadPayload;

import app.util.Validation;

import app.wifi.ConnectedWifi;
import app.wifi.WifiScan;

import app.wire.WireMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Declares no instance fields of its own, so the shared SingletonHolder instance carries no
 * per-request state between calls.
 */
public final class LocationRequestBuilder extends RequestBuilder {
    public static final class SingletonHolder {
        /**
         * The JVM initializes SingletonHolder once, on first access to INSTANCE, so the builder is
         * created lazily and only one instance exists.
         */
        public static final LocationRequestBuilder INSTANCE = new LocationRequestBuilder();
    }

    /**
     * Writes a CDMA cell; its identifiers and position go into a separate Stats object rather than
     * the plain fields.
     */
    public static void fillRecord(CdmaCell cell, LocationBatch.CellInfo2 target) {
        // For CDMA only mcc comes from the plain fields; second, third and time are left as the
        // new CellInfo2 had them.
        target.first = cell.mcc;
        LocationBatch.Stats stats = new LocationBatch.Stats();
        stats.third = cell.bid;
        stats.second = cell.nid;
        stats.first = cell.sid;
        // Latitude goes to fifth and longitude to fourth. buildExtras fills the same first to
        // third Stats slots for CDMA summaries but leaves the position slots unset.
        stats.fifth = cell.latitude;
        stats.fourth = cell.longitude;
        target.extra = stats;
        target.signal = cell.signal;
        // The mask keeps the low 16 bits of the channel as a non-negative value.
        target.fourth = cell.channel & '\uffff';
    }

    /**
     * Only primary, key and rssi get the unavailable mapping; the other values are copied as
     * given.
     */
    public static void fillEntry(LocationBatch.CellInfo2 target, int primary, int key, long timeVal, int rssi, byte status, int param6, int enc1, int enc2, int enc3) {
        // Integer.MAX_VALUE marks an unavailable value and is sent as 0xFFFF
        target.first = (primary == Integer.MAX_VALUE) ? (int) 0xFFFF : primary;
        target.second = (key == Integer.MAX_VALUE) ? (int) 0xFFFF : key;
        // timeVal skips the unavailable check, so a cid equal to Integer.MAX_VALUE is kept as it
        // is rather than turned into 0xFFFF.
        target.time = timeVal;
        // Callers pass the lac here; for example, lac 4660 stays 4660, while Integer.MAX_VALUE
        // becomes 65535.
        target.third = (rssi == Integer.MAX_VALUE) ? (int) 0xFFFF : rssi;
        target.signal = status;
        target.fourth = param6;
        // enc1 lands in seventh, enc2 in fifth and enc3 in sixth, so the parameter order differs
        // from the field order. Callers pass timing advance, pci and quality in that order.
        target.seventh = enc1;
        target.fifth = enc2;
        target.sixth = enc3;
    }

    /**
     * Fills the Device section with the mode codes, four identity strings chosen by the
     * params-over-field rule, and the position fix.
     */
    public static LocationBatch.Device buildAppInfo(UploadRequest req) {
        LocationBatch.Device device = new LocationBatch.Device();
        device.first = req.locationMode.code;
        device.second = req.networkType.code;
        device.third = req.triggerType.code;
        String licVal = req.license;
        String licParam = req.params.get("license");
        // A non-empty value in req.params overrides the field on the request; the same precedence
        // applies to every pair below.
        device.text2 = Validation.isNotEmpty(licParam) ? licParam : licVal;
        String keyVal = req.key;
        String keyParam = req.params.get("key");
        device.text3 = Validation.isNotEmpty(keyParam) ? keyParam : keyVal;
        String srcVal = req.src;
        String srcParam = req.params.get("src");
        device.text4 = Validation.isNotEmpty(srcParam) ? srcParam : srcVal;
        String adiuVal = req.adiu;
        String adiuParam = req.params.get("adiu");
        device.text5 = Validation.isNotEmpty(adiuParam) ? adiuParam : adiuVal;
        // Degrees become integer micro-degrees, for example 116.397128 becomes 116397128.
        device.endTime = (int) Math.round(req.longitude * 1000000.0);
        device.startTime = (int) Math.round(req.latitude * 1000000.0);
        device.fourth = req.accuracy;
        device.fifth = req.speed;
        device.sixth = req.bearing;
        device.seventh = req.altitude;
        ExtraInfo extraInfo = req.extraInfo;
        // With no extraInfo, eighth is left as the new Device had it.
        if (extraInfo != null) {
            boolean extraFlag = extraInfo.enabled;
            device.eighth = extraFlag;
        }
        // A null or empty recordId leaves text1 unset instead of writing an empty string.
        if (Validation.isNotEmpty(req.recordId)) {
            String record = req.recordId;
            device.text1 = record;
        }
        return device;
    }

    /**
     * Most Details strings use the params-over-field rule. partnerId, channelId and deviceId come
     * only from the getters and are skipped when empty.
     */
    public static LocationBatch.Details buildDeviceInfo(UploadRequest req) {
        LocationBatch.Details details = new LocationBatch.Details();
        String modelVal = req.model;
        String modelParam = req.params.get("model");
        details.text1 = Validation.isNotEmpty(modelParam) ? modelParam : modelVal;
        String osVal = req.os;
        String osParam = req.params.get("os");
        details.text2 = Validation.isNotEmpty(osParam) ? osParam : osVal;
        String appVal = req.appName;
        String appParam = req.params.get("appName");
        details.text3 = Validation.isNotEmpty(appParam) ? appParam : appVal;
        if (Validation.isNotEmpty(req.getPartnerId())) {
            String partnerId = req.getPartnerId();
            details.text4 = partnerId;
        }
        if (Validation.isNotEmpty(req.getChannelId())) {
            String cid = req.getChannelId();
            details.text5 = cid;
        }
        if (req.getExtras() != null) {
            // The extras object is sent as its toString text, not as separate fields.
            String strMap = req.getExtras().toString();
            details.text6 = strMap;
        }
        String verVal = req.sdkVer;
        String verParam = req.params.get("sdkVer");
        details.text7 = Validation.isNotEmpty(verParam) ? verParam : verVal;
        String colVal = req.colVer;
        String colParam = req.params.get("colVer");
        details.text8 = Validation.isNotEmpty(colParam) ? colParam : colVal;
        String utdVal = req.utdId;
        String utdParam = req.params.get("utdId");
        details.text9 = Validation.isNotEmpty(utdParam) ? utdParam : utdVal;
        String snVal = req.sn;
        String snParam = req.params.get("sn");
        details.text10 = Validation.isNotEmpty(snParam) ? snParam : snVal;
        String oaidVal = req.oaid;
        String oaidParam = req.params.get("oaid");
        details.text11 = Validation.isNotEmpty(oaidParam) ? oaidParam : oaidVal;
        if (Validation.isNotEmpty(req.getDeviceId())) {
            String deviceId = req.getDeviceId();
            details.text12 = deviceId;
        }
        String ipVal = req.serverIp;
        String ipParam = req.params.get("serverIp");
        details.text13 = Validation.isNotEmpty(ipParam) ? ipParam : ipVal;
        return details;
    }

    /**
     * Puts the connected network first, then each scan result in list order. When neither is
     * present, the list is empty.
     */
    public final ArrayList buildNetworkList(UploadRequest req) {
        ArrayList list = new ArrayList();
        ConnectedWifi net = req.connectedWifi;
        if (net != null) {
            LocationBatch.Beacon beac = new LocationBatch.Beacon();
            // The MAC bytes are folded into a long by Validation.bytesToLong and stored in the
            // timestamp field.
            beac.timestamp = Validation.bytesToLong((byte[]) net.mac.bytes);
            beac.mode = net.rssi;
            String nameVal = net.ssid;
            if (Validation.isNotEmpty(nameVal)) {
                beac.name = nameVal;
            }
            beac.code = net.frequency & '\uffff';
            int valA = net.hidden ? 1 : 0;
            int valB = net.band;
            // bit 0 is always set, bit 1 carries the flag, the band starts at bit 4
            int combined = 0 | valA << 1 | 1 | valB << 4;
            beac.flags = (byte) combined;
            list.add(beac);
        }
        ArrayList nets = req.wifiList;
        if (nets != null && nets.size() > 0) {
            Iterator iter = nets.iterator();
            while (iter.hasNext()) {
                WifiScan.Result item = (WifiScan.Result) iter.next();
                LocationBatch.Beacon b = new LocationBatch.Beacon();
                b.timestamp = Validation.bytesToLong((byte[]) item.mac.bytes);
                b.mode = item.rssi;
                String nm = item.ssid;
                if (Validation.isNotEmpty(nm)) {
                    b.name = nm;
                }
                b.code = item.frequency & '\uffff';
                // level is set only for scan entries; the connected entry leaves it unset.
                b.level = item.level;
                // With bit 0 clear, scan entries can be told apart from the connected entry built
                // above, which always has bit 0 set.
                b.flags = 0;
                list.add(b);
            }
        }
        return list;
    }

    /**
     * Order is the connected CDMA cell, then the main cell, then each neighbour in list order.
     * Each slot is skipped when its source is null.
     */
    public final ArrayList buildRecordList(UploadRequest req) {
        ArrayList list = new ArrayList();
        CdmaCell r = req.cdmaCell;
        if (r != null) {
            LocationBatch.CellInfo2 c = new LocationBatch.CellInfo2();
            fillRecord(r, c);
            // The connected CDMA and main cells are both packed with 0 and 1 in the last two
            // positions.
            c.flags = Validation.packFlags(r.getType(), (byte) 0, (byte) 1);
            list.add(c);
        }
        MainCell r2 = req.mainCell;
        if (r2 != null) {
            LocationBatch.CellInfo2 c2 = new LocationBatch.CellInfo2();
            // MainCell passes zeros for timing advance, pci and quality. Its arfcn is cut to its
            // low 16 bits before the call.
            fillEntry(c2, r2.mcc, r2.mnc, r2.cid, r2.lac, r2.signal, r2.arfcn & '\uffff', 0, 0, 0);
            c2.flags = Validation.packFlags(r2.getType(), (byte) 0, (byte) 1);
            list.add(c2);
        }
        ArrayList extras = req.neighborCells;
        if (extras != null && extras.size() > 0) {
            Iterator iter = extras.iterator();
            while (iter.hasNext()) {
                NeighborCells.Cell cell = (NeighborCells.Cell) iter.next();
                LocationBatch.CellInfo2 c = new LocationBatch.CellInfo2();
                // Type codes 1 to 5 select GSM, CDMA, WCDMA, LTE and NR by the casts below. A cell
                // of any other type matches no branch and is still added with only its flags set.
                int sub = cell.getType();
                if (1 == sub) {
                    NeighborCells.Gsm one = (NeighborCells.Gsm) cell;
                    fillEntry(c, one.mcc, one.mnc, one.cid, one.lac, one.signal, one.arfcn & '\uffff', 0, 0, 0);
                    // These three assignments overwrite the zeros just passed to fillEntry, so
                    // they must stay after that call.
                    c.seventh = one.timingAdvance;
                    c.fifth = one.bsic & '\uffff';
                    int sixth = one.quality;
                    c.sixth = sixth;
                } else if (2 == sub) {
                    NeighborCells.Cdma two = (NeighborCells.Cdma) cell;
                    // CDMA neighbours go through fillRecord, so their identifiers and position end
                    // up in a Stats object.
                    fillRecord(two, c);
                } else if (3 == sub) {
                    WcdmaCell three = (NeighborCells.Wcdma) cell;
                    fillEntry(c, three.mcc, three.mnc, three.cid, three.lac, three.signal, three.arfcn & '\uffff',
                            three.timingAdvance, three.pci & '\uffff', three.quality);
                } else if (4 == sub) {
                    LteCell four = (NeighborCells.Lte) cell;
                    fillEntry(c, four.mcc, four.mnc, four.cid, four.lac, four.signal, four.arfcn & '\uffff',
                            Integer.MAX_VALUE, four.pci & '\uffff', four.quality);
                } else if (5 == sub) {
                    NrCell five = (NeighborCells.Nr) cell;
                    fillEntry(c, five.mcc, five.mnc, five.cid, five.lac, five.signal, five.arfcn & '\uffff',
                            five.timingAdvance, five.pci & '\uffff', five.quality);
                }
                byte flag;
                // Registered neighbours are packed with 1, 1 and others with 1, 0, unlike the
                // connected cells above.
                if (cell.isRegistered()) {
                    flag = (byte) 1;
                    c.flags = Validation.packFlags(cell.getType(), flag, flag);
                } else {
                    flag = (byte) 0;
                    c.flags = Validation.packFlags(cell.getType(), (byte) 1, flag);
                }
                list.add(c);
            }
        }
        return list;
    }

    /**
     * Builds one Signal per record and returns an empty list for a null or empty input. The
     * checked exception comes from getBytes(String); UTF-8 is a charset every Java platform must
     * support.
     */
    public final ArrayList buildSensorList(UploadRequest req) throws UnsupportedEncodingException {
        ArrayList sensors = req.signalRecords;
        ArrayList list = new ArrayList();
        if (sensors != null && sensors.size() > 0) {
            Iterator iter = sensors.iterator();
            while (iter.hasNext()) {
                SignalRecords.Record sensor = (SignalRecords.Record) iter.next();
                LocationBatch.Signal sig = new LocationBatch.Signal();
                String tsStr = sensor.id.toString();
                // The record id is turned into text and parsed by Validation.parseId into the
                // timestamp field.
                sig.timestamp = Validation.parseId(tsStr);
                String raw = sensor.raw;
                if (Validation.isNotEmpty(raw)) {
                    // A null or empty raw string leaves rawData unset.
                    byte[] rawBytes = sensor.raw.getBytes("UTF-8");
                    sig.rawData = rawBytes;
                }
                int typ = sensor.type;
                sig.type = typ;
                int code = sensor.code;
                sig.code = code;
                byte lvl = sensor.level;
                sig.level = lvl;
                int flags = sensor.flags;
                sig.flags = flags;
                String label = sensor.label;
                // A null or empty label is skipped, like raw above.
                if (Validation.isNotEmpty(label)) {
                    sig.label = label;
                }
                int count = sensor.count;
                sig.count = count;
                int offset = sensor.offset;
                sig.offset = offset;
                int index = sensor.index;
                sig.index = index;
                int limit = sensor.limit;
                sig.limit = limit;
                list.add(sig);
            }
        }
        return list;
    }

    /**
     * Returns a Records object even when every source is null. Each group is filled only when its
     * source is present.
     */
    public static LocationBatch.Records buildExtras(UploadRequest req) {
        LocationBatch.Records extra = new LocationBatch.Records();
        TrackContext tc = req.trackContext;
        if (tc != null) {
            // The encoded form is stored on the context, so later builds reuse it instead of
            // encoding again.
            if (tc.raw == null) {
                tc.raw = tc.encode();
            }
            extra.primary = tc.raw;
        }
        Payload trackData = req.payload;
        if (trackData != null) {
            // The payload's array is assigned by reference, so later changes to it show in the
            // message.
            extra.secondary = trackData.data;
        }
        byte[] tertiary = req.extraBytes;
        if (tertiary != null) {
            extra.tertiary = tertiary;
        }
        ArrayList cellCaps = req.cellSummaries;
        // Unlike trackPoints and events, a non-null but empty summary list still sets entries, to
        // an empty list.
        if (cellCaps != null) {
            ArrayList list = new ArrayList();
            Iterator iter = cellCaps.iterator();
            while (iter.hasNext()) {
                CellSummaries.Entry cap = (CellSummaries.Entry) iter.next();
                LocationBatch.CellInfo2 c = new LocationBatch.CellInfo2();
                // The type code passed to packFlags in each branch is the same literal as capType.
                // Other types are added with default fields and no flags.
                int capType = cap.getType();
                if (capType == 1) {
                    CellSummaries.Gsm gsm = (CellSummaries.Gsm) cap;
                    c.time = gsm.cid;
                    c.fourth = gsm.getArfcn();
                    c.third = gsm.lac;
                    boolean active = gsm.registered;
                    // Summaries use 0 in the middle position and the registered flag in the last
                    // one.
                    c.flags = Validation.packFlags((byte) 1, (byte) 0, active ? (byte) 1 : 0);
                } else if (capType == 2) {
                    CellSummaries.Cdma a3 = (CellSummaries.Cdma) cap;
                    // CDMA summaries carry only the channel and Stats identifiers; time and third
                    // stay unset.
                    c.fourth = a3.channel & '\uffff';
                    boolean valid = a3.registered;
                    c.flags = Validation.packFlags((byte) 2, (byte) 0, valid ? (byte) 1 : 0);
                    LocationBatch.Stats stats = new LocationBatch.Stats();
                    stats.first = a3.sid;
                    stats.second = a3.nid;
                    stats.third = a3.bid;
                    c.extra = stats;
                } else if (capType == 3) {
                    CellSummaries.Wcdma c3 = (CellSummaries.Wcdma) cap;
                    c.time = c3.cid;
                    c.fourth = c3.getArfcn();
                    c.third = c3.lac;
                    boolean active = c3.registered;
                    c.flags = Validation.packFlags((byte) 3, (byte) 0, active ? (byte) 1 : 0);
                } else if (capType == 4) {
                    CellSummaries.Lte four = (CellSummaries.Lte) cap;
                    c.time = four.cid;
                    c.fourth = four.getArfcn();
                    c.third = four.lac;
                    boolean valid = four.registered;
                    c.flags = Validation.packFlags((byte) 4, (byte) 0, valid ? (byte) 1 : 0);
                } else if (capType == 5) {
                    CellSummaries.Nr d3 = (CellSummaries.Nr) cap;
                    c.time = d3.cid;
                    // NR masks the arfcn field directly, while GSM, WCDMA and LTE read it through
                    // getArfcn().
                    c.fourth = d3.arfcn & '\uffff';
                    c.third = d3.lac;
                    boolean valid = d3.registered;
                    c.flags = Validation.packFlags((byte) 5, (byte) 0, valid ? (byte) 1 : 0);
                }
                list.add(c);
            }
            extra.entries = list;
        }
        ArrayList epochs = req.trackPoints;
        if (epochs != null && epochs.size() > 0) {
            ArrayList list = new ArrayList();
            Iterator iter = epochs.iterator();
            while (iter.hasNext()) {
                // Each point becomes a Metrics entry using the same micro-degree scaling as
                // buildAppInfo.
                TrackList.Point2 epoch = (TrackList.Point2) iter.next();
                LocationBatch.Metrics m = new LocationBatch.Metrics();
                double lonVal = epoch.longitude;
                // Example: 116.397128 becomes 116397128 at a scale of 1000000.
                int lonInt = (int) Math.round(lonVal * 1000000.0);
                m.second = lonInt;
                double latVal = epoch.latitude;
                double scaledLat = latVal * 1000000.0;
                int latInt = (int) Math.round(scaledLat);
                // Latitude goes to first and longitude to second, the reverse of the Device
                // layout, where longitude is in endTime.
                m.first = latInt;
                long delta = epoch.timeDelta;
                m.third = delta;
                // The accuracy code is narrowed to a byte, so only its low 8 bits are kept.
                byte accVal = epoch.accuracy.code.byteValue();
                m.fourth = accVal;
                int butVal = epoch.index;
                m.fifth = butVal;
                list.add(m);
            }
            extra.items = list;
        }
        ArrayList pacts = req.events;
        if (pacts != null && pacts.size() > 0) {
            ArrayList list = new ArrayList();
            Iterator iter = pacts.iterator();
            while (iter.hasNext()) {
                EventLog.Event event = (EventLog.Event) iter.next();
                LocationBatch.Metrics m = new LocationBatch.Metrics();
                // Events reuse Metrics with a different meaning: seconds in second, value in
                // first, and timestamp in third.
                int timeSec = event.seconds;
                m.second = timeSec;
                int evVal = event.value;
                m.first = evVal;
                int ts = event.timestamp;
                m.third = ts;
                EventLog.Event.Code eventB = event.code;
                // major from bit 13, minor offset by 64 from bit 6, detail in the low bits
                short packed = (short) ((eventB.major << 13) | ((eventB.minor + 64) << 6) | eventB.detail);
                m.fourth = packed;
                int flag = event.flag;
                m.fifth = flag;
                list.add(m);
            }
            extra.events = list;
        }
        return extra;
    }

    @Override
    public final ProtocolRequest createEncoder(WireMessage message) {
        throw null;
    }

    @Override
    public final WireMessage encodeBody(ProtocolRequest request) {
        LocationRequestBody body = (LocationRequestBody) request;
        EncodedMessage message = new EncodedMessage();
        // The encryption setting is copied to the params before writing, whatever happens to the
        // body afterwards.
        body.params.setEncrypted(body.isEncrypted());

        // Any failure while writing or encrypting is caught here, and the message is returned
        // without bytes.
        try {
            OutputWriter writer = new OutputWriter();
            // The batch is written in full into the writer's buffer before anything is encrypted.
            body.batch.writeTo(writer);
            byte[] bytes = writer.buffer.toByteArray();
            if (body.options.encrypt) {
                try {
                    bytes = CoroutineLauncher.encrypt(bytes);
                } catch (Exception e) {
                    // bytes is assigned to the message only after this block, so an encryption
                    // failure never lets the unencrypted bytes reach message.bytes.
                    throw new WrappedException();
                }
            }

            message.bytes = bytes;
        } catch (Exception e) {
        }

        return message;
    }

    @Override
    public final UploadPayload buildRequest(UploadRequest req) {
        // The body is returned in every case; a failure part way leaves the fields already set and
        // records error code 14.
        LocationRequestBody body = new LocationRequestBody();
        try {
            // Options and params are set before any building step, so they are present even when a
            // later step fails.
            body.options = req.options;
            body.params = req.params;
            LocationBatch msg = new LocationBatch();
            msg.device = buildAppInfo(req);
            // The main and connected cells are followed by neighbours, then the current wifi ahead
            // of the scan list.
            msg.signals.addAll(buildRecordList(req));
            msg.beacons.addAll(buildNetworkList(req));
            // buildSensorList may throw UnsupportedEncodingException, which the catch below turns
            // into error code 14.
            msg.cells = buildSensorList(req);
            msg.records = buildExtras(req);
            // A Summary is always attached. Without req.summary, its three values stay as the new
            // object had them.
            LocationBatch.Summary sum = new LocationBatch.Summary();
            StatSummary stats = req.summary;
            if (stats != null) {
                sum.first = stats.first;
                sum.second = stats.second;
                sum.third = stats.third;
            }
            msg.summary = sum;
            msg.details = buildDeviceInfo(req);
            // The batch is assigned only after every step succeeds, so a failure leaves body.batch
            // without a half-built message.
            body.batch = msg;
        } catch (Exception e) {
            int code = 14;
            body.errorCode = code;
        }
        return body;
    }
}
