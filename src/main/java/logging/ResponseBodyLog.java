/*
 * Prefixes the given response body text with a label for logging when invoke() is called.
 */
package logging;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResponseBodyLog extends Lambda<Object> implements Function0<Object> {
    public final String body;

    public ResponseBodyLog(String body) {
        super(0);
        this.body = body;
    }

    @Override
    public final Object invoke() {
        return "Response Body: " + this.body;
    }
}
