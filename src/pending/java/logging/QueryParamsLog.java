package logging;

import kotlin.jvm.functions.Function0;

import ki.JsonObject;

import kotlin.jvm.internal.Lambda;

/**
 * The JSON is rendered only when the message is built.
 */
public final class QueryParamsLog extends Lambda<Object> implements Function0<Object> {
    public final JsonObject params;

    public QueryParamsLog(JsonObject params) {
        this.params = params;
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Query Params: " + this.params;
    }
}
