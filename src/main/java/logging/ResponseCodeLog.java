/*
 * Formats the numeric status code of the held response, for example 404, into a log line when
 * invoke() is called.
 */
package logging;

import okhttp3.Response;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResponseCodeLog extends Lambda<Object> implements Function0<Object> {
    public final Response response;

    public ResponseCodeLog(Response response) {
        super(0);
        this.response = response;
    }

    @Override
    public final Object invoke() {
        return "Response Code: " + this.response.code();
    }
}
