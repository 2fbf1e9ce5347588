/*
 * Zero-argument function that reads the shared ObjectRef's element each time it is invoked, so it
 * returns whatever string the ref holds at that moment rather than at construction.
 */
package app.authority;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ContentValueSupplier extends Lambda<Object> implements Function0<Object> {

    public final ObjectRef<String> value;

    public ContentValueSupplier(ObjectRef<String> value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value.element;
    }
}
