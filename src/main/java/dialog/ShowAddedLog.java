/*
 * Shared, stateless log supplier that returns a fixed message for a show() call skipped because
 * the dialog is already added.
 */
package dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowAddedLog extends Lambda<Object> implements Function0<Object> {
    public static final ShowAddedLog instance = new ShowAddedLog();

    public ShowAddedLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Skip show() — already added";
    }
}
