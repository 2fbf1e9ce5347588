/*
 * Holds the inputs of one cloud location request: the collected radio data, an optional payload,
 * nearby records and the owner, plus flags the builder reads. The body builder uses includePayload
 * and locationCount, and the URL builder uses requestId and shouldSendLanguage.
 */
package app.request;

import app.download.HttpRequest;
import app.sdkinfo.SdkInfo;
import collect.CollectedData;
import owner.RequestOwner;
import track.GpsRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 云端请求数据
 */
public final class RequestData extends HttpRequest {

    public final RequestOwner owner;
    public final CollectedData cellData;
    public final byte[] payload;
    public final List<GpsRecord> nearbyCells;
    public boolean reportEnabled;
    /**
     * Upper bound passed to drain when buffered fixes are moved into the request body.
     */
    public int locationCount;
    public boolean cacheEnabled;
    public boolean forceLanguage;
    public String sessionId;
    public int retryCount;

    public boolean offline;
    /**
     * Defaults to true, so the payload goes out unless a caller clears this. A null payload is
     * skipped anyway.
     */
    public boolean includePayload = true;
    public String protocolVersion = "5.5";
    public boolean compressed = false;
    public int sendMode = 0;
    public final String requestId;

    public RequestData(CollectedData cellData, byte[] payload,
                       ArrayList<GpsRecord> nearbyCells, RequestOwner owner) {
        this.cellData = cellData;
        this.payload = payload;
        this.nearbyCells = nearbyCells;
        this.owner = owner;
        String tmp = "unknow";
        // UUID generation failure falls back to "unknow". Request ids are therefore not guaranteed
        // unique.
        try {
            tmp = UUID.randomUUID().toString();
        } catch (Throwable t) {
            tmp = "unknow";
        }
        this.requestId = tmp;
    }

    public final boolean shouldSendLanguage()
    {
        return forceLanguage || SdkInfo.initialized;
    }
}
