/*
 * Applies a radio selection to one of two filter-editing screens, chosen by variant. For variant 0
 * the checked button sets the filter type on AddFilterActivity's filterParams and shows the
 * matching panel, and the LUT and system choices also reload the light-box filter list. For any
 * other variant the checked button sets the layer merge type on the configuration activity's
 * shared config. The activity field has to be an instance of the screen that variant selects,
 * because each branch casts it.
 */
package app.filter.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityAddFilterBinding;
import com.milaren.asp.filtertools.AddFilterActivity;
import com.milaren.asp.filtertools.AddFilterConfigurationActivity;

import app.beautify.PreviewFilters;
import kotlin.jvm.internal.Intrinsics;
import scene.FilterScene;
import ui.base.BaseViewBindingActivity;

public final class AddFilterCheckListener implements RadioGroup.OnCheckedChangeListener {

    // 0 handles the filter type group of AddFilterActivity, any other value the mode group of AddFilterConfigurationActivity
    public final int variant;
    public final BaseViewBindingActivity activity;

    public AddFilterCheckListener(BaseViewBindingActivity baseViewBindingActivity, int variant) {
        this.variant = variant;
        this.activity = baseViewBindingActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        int variant = this.variant;
        // Starts as the merge type for rb_un_auto, which assigns no value of its own; rb_auto
        // lowers it to 0 and rb_original raises it to 2.
        int mode = 1;
        BaseViewBindingActivity activity = this.activity;
        switch (variant) {
            case 0: {
                AddFilterActivity addFilterActivity = (AddFilterActivity) activity;
                // Throws NullPointerException at once if the listener was built with a null
                // activity.
                Intrinsics.checkNotNullParameter(addFilterActivity, "this$0");
                switch (i) {
                    case R.id.rb_color:
                        addFilterActivity.filterParams.setFilterType(2);
                        // In preprocessing mode the type numbers shift: color becomes 0 here, LUT
                        // and system below both become 2, and HSL stays 3. Example:
                        // isPreprocessing true with rb_lut checked ends with type 2.
                        if (addFilterActivity.isPreprocessing) {
                            addFilterActivity.filterParams.setFilterType(0);
                        }
                        ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llSys.setVisibility(View.GONE);
                        ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llColor.setVisibility(View.VISIBLE);
                        ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llHsl.setVisibility(View.GONE);
                        // Color and HSL return early, so they skip the shared panel switch and the
                        // list reload below.
                        return;
                    case R.id.rb_hsl:
                        addFilterActivity.filterParams.setFilterType(3);
                        ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llSys.setVisibility(View.GONE);
                        ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llColor.setVisibility(View.GONE);
                        ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llHsl.setVisibility(View.VISIBLE);
                        return;
                    case R.id.rb_lut:
                        addFilterActivity.filterParams.setFilterType(1);
                        if (addFilterActivity.isPreprocessing) {
                            addFilterActivity.filterParams.setFilterType(2);
                        }
                        // LUT and system break instead of returning so that they reach the shared
                        // code after the switch.
                        break;
                    case R.id.rb_sys:
                        addFilterActivity.filterParams.setFilterType(0);
                        if (addFilterActivity.isPreprocessing) {
                            addFilterActivity.filterParams.setFilterType(2);
                        }
                        break;
                    default:
                        return;
                }
                // the remaining types share the system filter panel
                ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llSys.setVisibility(View.VISIBLE);
                ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llColor.setVisibility(View.GONE);
                ((ActivityAddFilterBinding) addFilterActivity.getBinding()).llHsl.setVisibility(View.GONE);
                // Loads the light-box scene for both of the buttons that reach this point.
                addFilterActivity.loadFilterList(FilterScene.LightBox);
                return;
            }
            default: {
                AddFilterConfigurationActivity configurationActivity = (AddFilterConfigurationActivity) activity;
                Intrinsics.checkNotNullParameter(configurationActivity, "this$0");
                PreviewFilters config;
                if (i != R.id.rb_auto) {
                    if (i != R.id.rb_original) {
                        if (i != R.id.rb_un_auto) {
                            // Ids outside the three merge buttons return before the config is
                            // touched.
                            return;
                        }
                        config = configurationActivity.getConfig();
                    } else {
                        config = configurationActivity.getConfig();
                        mode = 2;
                    }
                } else {
                    config = configurationActivity.getConfig();
                    mode = 0;
                }
                config.setLayerMergeType(mode);
                return;
            }
        }
    }
}
