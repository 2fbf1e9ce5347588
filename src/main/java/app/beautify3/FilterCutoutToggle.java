/*
 * Callback run with a FilterScene that keeps the cutout checkbox on the filter selection screen in
 * step with the scene. The box is checked only for LightBox and unchecked for every other scene.
 */
package app.beautify3;

import com.milaren.asp.databinding.ActivityFilterSelectionBinding;
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import scene.FilterScene;

public final class FilterCutoutToggle extends Lambda implements Function1 {
    public final FilterSelectionActivity activity;

    public FilterCutoutToggle(FilterSelectionActivity filterSelectionActivity) {
        super(1);
        this.activity = filterSelectionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterScene it = (FilterScene) obj;
        // A null scene throws here instead of unchecking the box.
        Intrinsics.checkNotNullParameter(it, "it");
        // Identity comparison is enough because enum constants are singletons.
        if (it == FilterScene.LightBox) {
            ((ActivityFilterSelectionBinding) this.activity.getBinding()).cbCutout.setChecked(true);
        } else {
            ((ActivityFilterSelectionBinding) this.activity.getBinding()).cbCutout.setChecked(false);
        }
        return Unit.INSTANCE;
    }
}
