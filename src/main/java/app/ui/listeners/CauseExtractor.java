/*
 * Maps a throwable to its cause, so the shared INSTANCE can step through a cause chain until
 * getCause returns null.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CauseExtractor extends Lambda implements Function1 {
    public static final CauseExtractor INSTANCE = new CauseExtractor();

    public CauseExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        return it.getCause();
    }
}
