package logging;

import er.Request;

import java.util.Locale;

import jq.Function0;

import kq.Intrinsics;
import kq.Lambda;

public final class RequestMethodLog extends Lambda<Object> implements Function0<Object> {

    public final Request request;

    @Override
    public final Object invoke() {
        // Locale.ROOT avoids locale-specific case rules, such as the Turkish dotless i.
        String upperCase = this.request.method.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return "Request Method: ".concat(upperCase);
    }

    public RequestMethodLog(Request request) {
        this.request = request;
        super(0);
    }
}
