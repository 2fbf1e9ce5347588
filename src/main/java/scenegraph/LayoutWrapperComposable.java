/*
 * Restart block that calls SectionColumn again with the captured progress, modifier and flags when
 * Compose re-runs the recompose scope.
 */
package scenegraph;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LayoutWrapperComposable extends Lambda implements Function2 {
    public final float progress;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The Composer's int argument is ignored; the stored changed mask is ORed with 1 and
        // passed through updateChangedFlags, while changedFlags goes through as the last argument
        // unchanged.
        int intValue = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SceneFusionComposeKt.SectionColumn(progress, modifier, composer, intValue, this.changedFlags);
        return Unit.INSTANCE;
    }

    public LayoutWrapperComposable(float progress, androidx.compose.ui.Modifier modifier, int changed, int changedFlags) {
        super(2);
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
