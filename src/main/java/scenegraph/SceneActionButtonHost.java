/*
 * Restart block that calls BackgroundTaskCard again with the index, weight, enabled flag and click
 * handler captured at first composition, in the same argument order BackgroundTaskDialog uses.
 */
package scenegraph;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SceneActionButtonHost extends Lambda implements Function2 {
    public final int index;
    public final float weight;
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final int changed;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only the Composer comes from the call; the stored changed mask gets its lowest bit set
        // before updateChangedFlags, and changedFlags is forwarded as is.
        SceneFusionComposeKt.BackgroundTaskCard(index, weight, enabled, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }

    public SceneActionButtonHost(int index, float weight, boolean enabled, Function0<Unit> function0, int changed, int changedFlags) {
        super(2);
        this.index = index;
        this.weight = weight;
        this.enabled = enabled;
        this.onClick = function0;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
