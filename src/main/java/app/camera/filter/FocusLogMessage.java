/*
 * Shared, stateless supplier of a fixed debug log line for the focus control; callers reuse
 * INSTANCE.
 */
package app.camera.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusLogMessage extends Lambda<Object> implements Function0<Object> {
    public static final FocusLogMessage INSTANCE = new FocusLogMessage();

    @Override // Function0
    public final Object invoke() {
        return "-----cb_focus_new-------setOnClickListener ---";
    }

    public FocusLogMessage() {
        super(0);
    }
}
