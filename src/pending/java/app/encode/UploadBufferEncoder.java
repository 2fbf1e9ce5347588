/*
 * Produces finished, standalone FlatBuffer byte arrays for upload. One array describes device and
 * SDK identity; the other carries a batch of typed payload entries framed by two raw byte arrays.
 * Each public method resets the shared builder onto the same buffer with init, builds every string
 * and vector before the root table, then finishes and copies the bytes out. Output from an earlier
 * call survives only as its returned array. Failures are logged and turned into a null return.
 */
package app.encode;

import com.google.flatbuffers.FlatBufferBuilder;
import app.report.DeviceInfoTable;
import app.report.NrCellTable;
import app.scan.WifiTable;
import app.sdkinfo.SdkInfo;
import logging.Logger2;
import app.upload.UploadEntry;
import zalrovex.AddressCodec;

import java.util.ArrayList;

public final class UploadBufferEncoder extends BufferWriterBase {

    public UploadBufferEncoder() {
        super(5120);
    }

    /**
     * Pushes bytes from the last one because the builder fills backwards, so data[0] reads first;
     * an empty array yields an empty vector.
     */
    private static int buildByteVector(FlatBufferBuilder fb, byte[] data) {
        fb.startVector(1, data.length, 1);
        for (int i = data.length - 1; i >= 0; i--) {
            fb.addByte(data[i]);
        }
        return fb.endVector();
    }

    public final byte[] encodeDeviceInfo() {
        FlatBufferBuilder fb = this.builder;
        // init clears the builder's state and reuses this buffer, so offsets from any earlier
        // message are void after this line.
        fb.init(this.buffer, FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
        byte[] result = null;
        try {
            int packageVec = fb.createString(SdkInfo.getPackageName());
            int appVec = fb.createString(SdkInfo.getAppId());
            int adiuVec = fb.createString(SdkInfo.getAdiuId());
            int trackingVec = fb.createString(SdkInfo.getTrackingId());
            int sessionVec = fb.createString(SdkInfo.getSessionId());
            int snVec = fb.createString(SdkInfo.getSerialNumber());
            // The region code enters the table as a long produced by AddressCodec, not as a
            // string.
            long regionVal = AddressCodec.toLong(SdkInfo.getRegionCode());
            int keyVec = fb.createString(SdkInfo.getSessionKey());
            int modelVec = fb.createString(SdkInfo.getDeviceModel());
            int buildVec = fb.createString(SdkInfo.getBuildNumber());
            int cacheVec = fb.createString(SdkInfo.getCacheKey());

            int devInfoOffset =
                    DeviceInfoTable.create(
                            fb,
                            SdkInfo.sourceType,
                            packageVec,
                            appVec,
                            (byte) SdkInfo.getOsApiLevel(),
                            adiuVec,
                            trackingVec,
                            sessionVec,
                            snVec,
                            regionVal,
                            keyVec,
                            modelVec,
                            buildVec,
                            cacheVec);
            fb.finish(devInfoOffset);
            // sizedByteArray returns only the finished bytes; if an Exception is thrown anywhere
            // above, result stays null.
            result = fb.sizedByteArray();
        } catch (Exception e) {
            Logger2.w("UploadBufferBuilder", e);
        }
        return result;
    }

    /**
     * Encodes a batch of upload entries plus two byte arrays into a serialized FlatBuffer.
     * Returns {@code null} if {@code entries} is null or empty, or if the builder fails.
     */
    public final byte[] encodeUpload(
            ArrayList entries, byte[] sessionKeyBytes, byte[] sessionIdBytes) {
        FlatBufferBuilder fb = this.builder;
        // Null or empty entries return null before init, so the builder is left as the previous
        // call finished it.
        if (entries == null) {
            return null;
        }
        try {
            int entryCount = entries.size();
            if (entryCount <= 0) {
                return null;
            }
            fb.init(this.buffer, FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
            int schemaVersion = WifiTable.schemaVersion;

            // Leading byte vector, stored in slot 0
            int keyVec = buildByteVector(fb, sessionKeyBytes);

            // Build per-entry records
            int[] recOffsets = new int[entryCount];
            for (int i = 0; i < entryCount; i++) {

                UploadEntry entry = (UploadEntry) entries.get(i);
                int schemaVersion2 = NrCellTable.schemaVersion;
                // The payload vector is built before its entry table opens; the table holds the
                // type byte in slot 0 and the payload in slot 1.
                int payloadVec = buildByteVector(fb, entry.payload);
                byte kind = (byte) entry.type;
                fb.startTable(2);
                fb.addOffset(1, payloadVec, 0);
                fb.addByte(0, kind, 0);
                recOffsets[i] = fb.endTable();
            }

            // Assemble final message
            int recordsVec;
            fb.startVector(4, entryCount, 4);
            int j = entryCount;
            while (true) {
                j += -1;
                if (j < 0) {
                    break;
                }
                fb.addOffset(recOffsets[j]);
            }
            recordsVec = fb.endVector();

            int sessionVec = buildByteVector(fb, sessionIdBytes);

            // Root slots are 0 for session key bytes, 1 for session id bytes and 2 for the entry
            // vector; finish records the root offset where readers start.
            fb.startTable(3);
            fb.addOffset(2, recordsVec, 0);
            fb.addOffset(1, sessionVec, 0);
            fb.addOffset(0, keyVec, 0);

            fb.finish(fb.endTable());
            return fb.sizedByteArray();
        } catch (Throwable e) {
            Logger2.w("UploadBufferBuilder", e);
            return null;
        }
    }
}
