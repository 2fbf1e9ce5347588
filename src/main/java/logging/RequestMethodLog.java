/*
 * Formats the request's HTTP method for logging, upper-cased with Locale.ROOT so the result does
 * not depend on the device locale; a Turkish locale, for instance, would map i differently. The
 * text is built only on invoke().
 */
package logging;

import okhttp3.Request;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestMethodLog extends Lambda<Object> implements Function0<Object> {

    public final Request request;

    @Override
    public final Object invoke() {
        String upperCase = this.request.method().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return "Request Method: ".concat(upperCase);
    }

    public RequestMethodLog(Request request) {
        super(0);
        this.request = request;
    }
}
