/*
 * Writes the HDR radio selection into the hdr flag of the configuration activity's shared config,
 * so later reads through getConfig see the choice. rb_hdr stores false and rb_un_hdr stores true.
 * Any other id returns and leaves the flag as it was.
 */
package app.filter.ui;

import android.widget.RadioGroup;

import com.milaren.asp.R;
import com.milaren.asp.filtertools.AddFilterConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final AddFilterConfigurationActivity activity;

    public ConfigCheckListener(AddFilterConfigurationActivity addFilterConfigurationActivity) {
        this.activity = addFilterConfigurationActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int i2 = AddFilterConfigurationActivity.defaultPosition;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (checkedId != R.id.rb_hdr) {
            if (checkedId == R.id.rb_un_hdr) {
                this.activity.getConfig().setHdr(true);
                return;
            }
            return;
        }
        this.activity.getConfig().setHdr(false);
    }
}
