/*
 * Builds a log message only when invoked: a fixed "start request" prefix followed by the key held
 * in a shared ref.
 */
package app.clicks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class StartRequestLogger extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<String> $key;

    public StartRequestLogger(Ref.ObjectRef<String> key) {
        super(0);
        this.$key = key;
    }

    @Override
    public final Object invoke() {
        // The ref is read at this moment, so the message shows the key as it is when logging
        // happens, not when the lambda was built.
        return "开始请求    " + (String) this.$key.element;
    }
}
