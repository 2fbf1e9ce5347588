/*
 * Wraps a string captured at construction and returns it from invoke; String.valueOf turns a null
 * capture into the text "null".
 */
package app.photo.adjust;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringSupplier extends Lambda<Object> implements Function0<Object> {
    public final String $this_suspendIoTask;

    @Override
    public final Object invoke() {
        return String.valueOf(this.$this_suspendIoTask);
    }

    public StringSupplier(String str) {
        super(0);
        this.$this_suspendIoTask = str;
    }
}
