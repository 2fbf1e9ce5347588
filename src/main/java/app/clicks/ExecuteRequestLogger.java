/*
 * Builds a log message only when invoked: a fixed prefix ("start request, execute interface")
 * followed by the key held in a shared ref.
 */
package app.clicks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ExecuteRequestLogger extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<String> $key;

    public ExecuteRequestLogger(Ref.ObjectRef<String> key) {
        super(0);
        this.$key = key;
    }

    @Override
    public final Object invoke() {
        // The key is read at invoke time, so a value changed through the ref after construction
        // shows up in the message.
        return "开始请求 执行接口  " + (String) this.$key.element;
    }
}
