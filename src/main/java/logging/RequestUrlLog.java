/*
 * Formats the full request URL, including its query string, into a log line when invoke() is
 * called.
 */
package logging;

import okhttp3.HttpUrl;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RequestUrlLog extends Lambda<Object> implements Function0<Object> {
    public final HttpUrl url;

    public RequestUrlLog(HttpUrl url) {
        super(0);
        this.url = url;
    }

    @Override
    public final Object invoke() {
        return "Request URL: " + this.url;
    }
}
