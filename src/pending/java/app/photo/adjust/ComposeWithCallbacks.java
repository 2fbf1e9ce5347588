/*
 * A stored two-argument Compose function that, when invoked with a Composer, calls
 * composeWithCallbacks again with the captured label, callbacks and flags, and returns Unit.
 */
package app.photo.adjust;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recomposes the labelled content with its three callbacks. The default bit is forced into the
 * changed flags.
 */
public final class ComposeWithCallbacks extends Lambda implements Function2 {
    public final String label;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onLongClick;
    public final Function0<Unit> onDismiss;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed but its value is not used; only the stored flags reach
        // the call.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, flags 4 becomes 5 before updateChangedFlags, and flags 5 stays 5.
        ComposeUiKt.composeWithCallbacks(label, onClick, onLongClick, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public ComposeWithCallbacks(String label, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, int flags) {
        // The arity of 2 matches the two arguments invoke takes.
        super(2);
        this.label = label;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onDismiss = function03;
        this.flags = flags;
    }
}
