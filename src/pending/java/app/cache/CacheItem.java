/*
 * Holds one cache entry's metadata. The constructor defaults source to "customized" and state to
 * "unknown" and zeroes the counters and sizes. getCachedSize reports sizeA plus sizeB capped at
 * maxSize, and bindInfo sets maxSize from a request.
 */
package app.cache;

import app.download.HttpRequest;
import res.CacheResource;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import model.TaggedPair;

/**
 * One recorded entry with its timestamps and sizes.
 */
public final class CacheItem extends TaggedPair {
    public String url;
    public String tag;
    public String source;
    public String filePath;
    public String fileName;

    public String state;
    public long hits;
    public long loads;

    public Integer count;
    public long sizeA;
    public long sizeB;
    public long maxSize;
    public String md5;

    public Date createdAt;
    public Date updatedAt;
    public Date accessedAt;
    public Date expiresAt;
    public Date modifiedAt;
    public Date loadedAt;
    public Date savedAt;
    public Date startedAt;
    public Date finishedAt;
    public Date checkedAt;
    public HttpRequest info;
    public CacheItem parent;
    public CacheResource resource;

    public CacheItem() {
        super(3);
        source = "customized";
        state = "unknown";
        sizeA = 0L;
        sizeB = 0L;
        maxSize = 0L;
        hits = 0L;
        loads = 0L;
    }

    public Long getCachedSize() {
        // With sizeA 300, sizeB 500 and maxSize 600 the result is 600. Until bindInfo sets maxSize
        // it is 0, so the result is 0.
        if (sizeA + sizeB <= maxSize) return sizeA + sizeB;
        return maxSize;
    }

    public void bindInfo(HttpRequest info) {
        if (info != null) {
            // Rebuilt from the given request's fields with a null body. The tag is copied on the
            // next line because it is not among the constructor arguments used here.
            this.info = new HttpRequest(
                    info.url,
                    info.method,
                    info.headers,
                    null,
                    info.protocol,
                    info.contentType,
                    info.charset
            );
            this.info.tag = info.tag;
            final Map<String, String> items = info.headers;
            // Headers count as the length of their JSON string, so {"k":"v"} adds 9, and with a
            // 100-byte body maxSize becomes 109.
            final long infoSize = items == null ? 0 : new JSONObject(items).toString().length();
            final byte[] entity = info.body;
            this.maxSize = infoSize + (long) (entity == null ? 0 : entity.length);
        }
    }
}
