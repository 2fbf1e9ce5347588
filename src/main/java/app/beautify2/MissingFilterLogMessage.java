/*
 * Builds a log message when invoked by appending the captured filter spec, serialized to JSON, to
 * a fixed text prefix. Serialization happens only if the message is requested.
 */
package app.beautify2;

import app.beautify.Filter;
import json.JsonUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingFilterLogMessage extends Lambda<Object> implements Function0<Object> {
    public final Filter $filterSpec;

    public MissingFilterLogMessage(Filter filter) {
        super(0);
        this.$filterSpec = filter;
    }

    @Override
    public final Object invoke() {
        return "没找到对应的系统滤镜 ".concat(JsonUtil.toJson(this.$filterSpec));
    }
}
