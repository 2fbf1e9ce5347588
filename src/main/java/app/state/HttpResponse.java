/*
 * Holds an HTTP result: status, header map, content length, two log builders and a Serializable
 * result. The type passed to the constructor decides setup and formatting. Type 1 leaves every
 * field at its Java default, with headers null, while other types start with an empty header map
 * and empty builders. getHeader reads that map, and readBytes uses it to decide whether to gunzip
 * a body stream before collecting it into a byte array.
 */
package app.state;

import app.location2.CachedLocation;

import okhttp3.internal.Util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class HttpResponse {
    public final int type;
    public Serializable result;
    public int statusCode;
    public Map headers;
    public int contentLength;
    public Object bodyLog;
    public Serializable headerLog;

    public HttpResponse(int type) {
        super();
        this.type = type;
        if (type != 1) {
            this.statusCode = 0;
            this.headers = new HashMap();
            this.contentLength = 0;
            this.bodyLog = new StringBuilder();
            this.headerLog = new StringBuilder();
        }
    }

    @Override
    public final String toString() {
        // Only type 0 has its own form, "{status@headerLog@length@bodyLog@f@g@headers}", where f
        // and g come from result cast to CachedLocation; a null result prints 0.0 for both.
        switch (this.type) {
            case 0: {
                StringBuilder builder = new StringBuilder("{").append(this.statusCode).append("@").append(this.headerLog).append("@").append(this.contentLength).
                        append("@").append(this.bodyLog).append("@");
                double coordinate = this.result != null ? ((CachedLocation) (Object) this.result).f : 0.0;
                builder.append(coordinate).append("@");
                coordinate = this.result != null ? ((CachedLocation) (Object) this.result).g : 0.0;
                return builder.append(coordinate).append("@").append(this.headers.toString()).append('}').toString();
            }
        }
        return super.toString();
    }

    public final String getHeader(String name) {
        List values = null;
        if(this.headers != null) {
            values = (List) this.headers.get(name);
        }

        // Each header name maps to a list of values and the last one wins, so values [a, b] give
        // b. A missing name, a null map or an empty list give null.
        return values != null && !values.isEmpty() ? (String) values.get(values.size() - 1) : null;
    }

    public final byte[] readBytes(InputStream stream) {
        if(stream == null) {
            return null;
        }

        if(this.headers != null) {
            String encoding = this.getHeader("Content-Encoding");
            // If the gzip wrapper cannot be created, the original stream is read as it is.
            if(encoding != null && encoding.contains("gzip")) {
                try {
                    stream = new GZIPInputStream(stream);
                }
                catch(IOException e) {
                }
            }
        }

        InputStream buffered = new BufferedInputStream(stream);
        byte[] buffer = new byte[0x200];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] bytes;
        try {
            int count;
            // Copies in 512-byte chunks. Any read error returns null, and the finally block closes
            // the stream on both paths.
            while((count = buffered.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            bytes = output.toByteArray();
        }
        catch(IOException e) {
            return null;
        }
        finally {
            Util.closeQuietly(buffered);
        }

        return bytes;
    }
}
