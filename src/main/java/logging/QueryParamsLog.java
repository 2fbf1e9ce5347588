/*
 * Formats the collected query parameters as a JSON object string for logging; the text is built
 * only when invoke() is called.
 */
package logging;

import kotlin.jvm.functions.Function0;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Lambda;

public final class QueryParamsLog extends Lambda<Object> implements Function0<Object> {
    public final JsonObject params;

    public QueryParamsLog(JsonObject params) {
        super(0);
        this.params = params;
    }

    @Override
    public final Object invoke() {
        return "Query Params: " + this.params;
    }
}
