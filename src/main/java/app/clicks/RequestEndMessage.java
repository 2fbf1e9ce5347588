/*
 * Lazy message builder that appends the current element of a shared string ref to a fixed prefix.
 * The ref is read only when invoke runs, and a null element prints as "null".
 */
package app.clicks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class RequestEndMessage extends Lambda<Object> implements Function0<Object> {
    public final ObjectRef<String> requestName;

    @Override
    public final Object invoke() {
        return "结束方法请求    " + (String) this.requestName.element;
    }

    public RequestEndMessage(ObjectRef<String> requestName) {
        super(0);
        this.requestName = requestName;
    }
}
