/*
 * Restart block that calls SceneFusionIcon again with the captured modifier and flags whenever
 * Compose re-runs that recompose scope.
 */
package scenegraph;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContentWrapperComposable extends Lambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int extra;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The Composer's own int argument is ignored; the stored changed mask gets its lowest bit
        // set before updateChangedFlags adjusts it, and extra is passed through unchanged.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.extra;
        SceneFusionComposeKt.SceneFusionIcon(modifier, composer, intValue, i);
        return Unit.INSTANCE;
    }

    public ContentWrapperComposable(androidx.compose.ui.Modifier modifier, int changed, int extra) {
        super(2);
        this.modifier = modifier;
        this.changed = changed;
        this.extra = extra;
    }
}
