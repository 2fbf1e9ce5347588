/*
 * Permission callback for MainActivity. When permission is granted, it resets all tab styles,
 * highlights the resource tab's icon and label, and shows the activity's taskRunner fragment in
 * the fragment container. A denial changes nothing.
 */
package app.ui.listeners;

import com.milaren.asp.databinding.ActivityMainBinding;
import com.milaren.asp.ui.index.MainActivity;
import com.umeng.umzid.R;
import app.permission.PermissionCallback;
import app.screen.ResourceUtils;

public final class PermissionResultListener implements PermissionCallback {
    public final MainActivity activity;

    public PermissionResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean granted) {
        if (granted) {
            MainActivity this$0 = this.activity;

            this$0.resetTabs();
            ((ActivityMainBinding)this$0.getBinding()).ivMainRes.setImageResource(R.mipmap.ic_main_res);
            ((ActivityMainBinding)this$0.getBinding()).tvMainRes.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_selected));
            this$0.fragmentSwitcher.showOrAddFragment(R.id.fragment_container, this$0.taskRunner);
        }
    }
}
