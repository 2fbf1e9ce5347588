package app.authority;

import jq.Function0;
import kq.Lambda;
import kq.ObjectRef;

/**
 * Logs whatever the reference holds when invoked, not at construction.
 */
public final class ContentValueSupplier extends Lambda<Object> implements Function0<Object> {

    public final ObjectRef<String> value;

    public ContentValueSupplier(ObjectRef<String> objectRef) {
        super(0);
        this.value = objectRef;
    }

    @Override
    public final Object invoke() {
        // If the reference changes before logging, the new value is what gets logged.
        return this.value.element;
    }
}
