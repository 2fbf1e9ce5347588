package logging;

import er.Response;

import jq.Function0;

import kq.Lambda;

/**
 * Reads the status code only when the message is built.
 */
public final class ResponseCodeLog extends Lambda<Object> implements Function0<Object> {
    public final Response response;

    public ResponseCodeLog(Response response) {
        this.response = response;
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Response Code: " + this.response.code;
    }
}
