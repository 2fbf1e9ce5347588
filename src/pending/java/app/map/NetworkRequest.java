/*
 * A mutable request description whose HttpClient getters return the public fields exactly as the
 * caller set them. The builder therefore fills url, headers, params, body and the flags before
 * handing the request on. mimeType is fixed to the empty string, and getRawBody returns null.
 */
package app.map;

import android.content.Context;

import java.util.Map;

public final class NetworkRequest extends HttpClient {

    /**
     * headers and params default to null rather than empty maps, so readers of getHeaders and
     * getParams must accept null.
     */
    public Map<String, String> headers = null;
    public Map<String, String> params = null;
    public String url = "";
    public final String mimeType = "";
    public byte[] body = null;
    public boolean gzip = false;
    public String encoding = null;
    public boolean multipart = false;

    public NetworkRequest(Context context, PluginConfig cfg) {
        super(context, cfg);
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.headers;
    }


    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }


    @Override
    public final String getUrl() {
        return this.url;
    }


    @Override
    public final String getMimeType() {
        return this.mimeType;
    }


    @Override
    public final byte[] getBody() {
        return this.body;
    }

    @Override
    public final byte[] getRawBody() {

        // No raw body is kept here; the payload is held only in body, which getBody returns.
        return null;
    }

    @Override
    public final boolean isGzip() {
        return this.gzip;
    }


    @Override
    public final String getEncoding() {
        return this.encoding;
    }


    @Override
    public final boolean isMultipart() {
        return this.multipart;
    }
}
