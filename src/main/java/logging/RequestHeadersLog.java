/*
 * Formats the request's headers as OkHttp renders them, one name and value per line, into a log
 * line when invoke() is called.
 */
package logging;

import okhttp3.Request;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestHeadersLog extends Lambda<Object> implements Function0<Object> {

    public final Request request;

    @Override
    public final Object invoke() {
        return "Request Headers: " + this.request.headers();
    }

    public RequestHeadersLog(Request request) {
        super(0);
        this.request = request;
    }

}
