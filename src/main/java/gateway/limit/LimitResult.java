/*
 * A response object that marks a held-back request by limit type and wait time, with its status
 * code and content length set to -1 and its header map empty.
 */
package gateway.limit;

import app.state.HttpResponse;

import java.util.HashMap;

public final class LimitResult extends HttpResponse {
    public final int limitType;
    public long waitMillis;

    public LimitResult(int limitType) {
        super(1);
        this.limitType = limitType;
        this.statusCode = -1;
        this.contentLength = -1;
        this.headers = new HashMap();
    }
}
