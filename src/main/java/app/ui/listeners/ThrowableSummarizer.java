/*
 * Formats a throwable as its simple class name, a colon and its message, with an empty message
 * when it has none, e.g. "IOException:" or "IOException:timeout".
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThrowableSummarizer extends Lambda implements Function1 {
    public static final ThrowableSummarizer INSTANCE = new ThrowableSummarizer();

    public ThrowableSummarizer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        String simpleName = it.getClass().getSimpleName();
        String message = it.getMessage();
        return simpleName + ':' + (message != null ? message : "");
    }
}
