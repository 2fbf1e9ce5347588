/*
 * Shared, stateless log supplier that returns a fixed message for a show() call skipped because
 * the fragment manager has already saved state.
 */
package dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSavedStateLog extends Lambda<Object> implements Function0<Object> {
    public static final ShowSavedStateLog instance = new ShowSavedStateLog();

    public ShowSavedStateLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Skip show() — state already saved";
    }
}
