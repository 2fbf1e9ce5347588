/*
 * Sends a caller-supplied raw body with caller-supplied headers to a fixed device endpoint.
 * getParams gives null, so the body is the only payload this class supplies.
 */
package app.map;

import java.util.Map;

public final class DeviceUploadRequest extends BaseRequest {
    public final byte[] body;
    public final Map<String, String> headers;

    public DeviceUploadRequest(byte[] body, Map<String, String> headers) {
        super();
        this.body = body;
        this.headers = headers;
    }

    @Override
    public final byte[] getBody() {
        return body;
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final String getUrl() {
        return "https://adiu.amap.com/ws/device/adius";
    }
}
