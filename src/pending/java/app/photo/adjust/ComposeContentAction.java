/*
 * Adapts a Compose content call to a two-argument function taking a Composer and an int. The int
 * is unboxed and then discarded. composeContent receives the stored tag and the stored flags with
 * the lowest bit set, after they pass through updateChangedFlags.
 */
package app.photo.adjust;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentAction extends Lambda implements Function2 {
    public final String tag;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComposeUiKt.composeContent(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, tag);
        return Unit.INSTANCE;
    }

    public ComposeContentAction(String tag, int flags) {
        super(2);
        this.tag = tag;
        this.flags = flags;
    }
}
