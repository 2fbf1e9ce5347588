/*
 * Maps the background/scenes radio group of the filter tools screen to a filter scene.
 * rb_background clears the outdoor flag of the background config and selects LightBox, and
 * rb_scenes sets the flag and selects OutDoor. The flag is written before setScene runs. Other ids
 * return without changing either one.
 */
package app.filter.ui;

import android.widget.RadioGroup;

import com.milaren.asp.R;
import com.milaren.asp.filtertools.FilterToolsIndexActivity;

import kotlin.jvm.internal.Intrinsics;
import scene.FilterScene;

public final class FilterModeListener implements RadioGroup.OnCheckedChangeListener {

    public final FilterToolsIndexActivity activity;

    public FilterModeListener(FilterToolsIndexActivity filterToolsIndexActivity) {
        this.activity = filterToolsIndexActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        FilterScene filterScene;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (i != R.id.rb_background) {
            if (i != R.id.rb_scenes) {
                return;
            }
            this.activity.getBackgroundConfig().setOutDoor(true);
            filterScene = FilterScene.OutDoor;
        } else {
            this.activity.getBackgroundConfig().setOutDoor(false);
            filterScene = FilterScene.LightBox;
        }
        this.activity.setScene(filterScene);
    }
}
