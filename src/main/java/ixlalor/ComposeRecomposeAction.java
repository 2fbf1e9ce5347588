/*
 * Keeps the arguments of one generating-panel call so Compose can replay it. invoke receives the
 * Composer and an int, ignores the int, and redraws the panel with the same style, weight, enabled
 * state, callback and default flags.
 */
package ixlalor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Re-invokes the generating panel composable with the captured arguments on recomposition.
public final class ComposeRecomposeAction extends Lambda implements Function2 {
    /**
     * Bitmask of changed arguments from the original call; invoke adds bit 0 before passing it on.
     */
    public final int changed;
    public final boolean enabled;
    public final Function0<Unit> onAction;
    public final int style;
    public final int defaultFlags;
    public final float weight;

    public ComposeRecomposeAction(int style, float weight, boolean enabled, Function0<Unit> function0, int changed, int defaultFlags) {
        super(2);
        this.style = style;
        this.weight = weight;
        this.enabled = enabled;
        this.onAction = function0;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The low bit is set before updateChangedFlags adjusts the mask; changed 6 becomes 7
        // before the adjustment.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IxlaLorProgressKt.drawGeneratingPanel(this.style, this.weight, this.enabled, this.onAction, (Composer) obj, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
