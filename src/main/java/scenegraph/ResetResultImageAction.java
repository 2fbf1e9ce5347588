/*
 * Restarts scene fusion on the result screen. It clears resultPath first, so startSceneFusion sees
 * it empty, and then hides the image item view.
 */
package scenegraph;

import android.view.View;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;

public final class ResetResultImageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SceneFusionResultActivity $activity;

    @Override
    public final Object invoke() {
        this.$activity.resultPath = "";
        this.$activity.startSceneFusion();
        // GONE also frees the view's layout space.
        this.$activity.getBinding().imageItem.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }

    public ResetResultImageAction(SceneFusionResultActivity activity) {
        super(0);
        this.$activity = activity;
    }
}
