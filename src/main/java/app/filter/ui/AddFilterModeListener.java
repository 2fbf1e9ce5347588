/*
 * Switches AddFilterActivity's filter list between light-box and outdoor scenes when the scene
 * radio group changes. Either choice first empties the id input and the filter code text, so no
 * entry from the other scene stays on screen. Any other id changes nothing.
 */
package app.filter.ui;

import android.widget.RadioGroup;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityAddFilterBinding;
import com.milaren.asp.filtertools.AddFilterActivity;

import kotlin.jvm.internal.Intrinsics;
import scene.FilterScene;

public final class AddFilterModeListener implements RadioGroup.OnCheckedChangeListener {

    public final AddFilterActivity activity;

    public AddFilterModeListener(AddFilterActivity addFilterActivity) {
        this.activity = addFilterActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (i != R.id.rb_lightBox) {
            if (i == R.id.rb_scenes) {
                ((ActivityAddFilterBinding) this.activity.getBinding()).edtId.setText("");
                ((ActivityAddFilterBinding) this.activity.getBinding()).tvFilterCode.setText("");
                // The scenes button maps to the outdoor list, while rb_lightBox below maps to the
                // light-box list.
                this.activity.loadFilterList(FilterScene.OutDoor);
            }
            return;
        }
        ((ActivityAddFilterBinding) this.activity.getBinding()).edtId.setText("");
        this.activity.loadFilterList(FilterScene.LightBox);
        ((ActivityAddFilterBinding) this.activity.getBinding()).tvFilterCode.setText("");
    }
}
