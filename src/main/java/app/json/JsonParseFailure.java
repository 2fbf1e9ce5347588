package app.json;

import com.google.gson.JsonParseException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy log message for a JSON tree that Gson could not bind (PushJumpHelper.buildJumpBean): the
 * failure itself, so the log shows its type and message.
 */
public final class JsonParseFailure extends Lambda<Object> implements Function0<Object> {
    public final JsonParseException exception;

    public JsonParseFailure(JsonParseException exception) {
        super(0);
        this.exception = exception;
    }

    @Override
    public Object invoke() {
        return exception;
    }
}
