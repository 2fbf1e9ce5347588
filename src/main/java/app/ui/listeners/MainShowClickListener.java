/*
 * Click handler for MainActivity whose behaviour is chosen by mode. Mode 0 opens
 * FilterToolsIndexActivity. Any other mode makes the show tab current: it resets all tab styles,
 * highlights this tab's icon and label, and shows the ToolboxFragment in the fragment container.
 */
package app.ui.listeners;

import android.view.View;

import com.milaren.asp.databinding.ActivityMainBinding;
import com.milaren.asp.filtertools.FilterToolsIndexActivity;
import com.milaren.asp.ui.index.MainActivity;
import com.umeng.umzid.R;
import app.clicks.ToolboxFragment;
import kotlin.jvm.internal.Intrinsics;
import navigation.ActivityNavigator;
import app.screen.ResourceUtils;

public final class MainShowClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainShowClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int defaultValue = MainActivity.DEFAULT_VALUE;

                MainActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                ActivityNavigator.startActivity(this$0, FilterToolsIndexActivity.class);
                break;
            }
            default: {
                int defaultValue = MainActivity.DEFAULT_VALUE;

                MainActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");

                // The reset comes first so that only this tab ends up highlighted. Reversing the
                // order would clear the highlight just applied.
                this$02.resetTabs();
                ((ActivityMainBinding)this$02.getBinding()).ivMainShow.setImageResource(R.mipmap.icon_dongtai);
                ((ActivityMainBinding)this$02.getBinding()).tvMainShow.setTextColor(ResourceUtils.getAppColor(R.color.num_color_main_tab_selected));
                ToolboxFragment showFragment = (ToolboxFragment) this$02.showFragment.getValue();
                // The same fragment_container is used by the other tab handlers, so showing this
                // fragment replaces whichever tab content was visible.
                this$02.fragmentSwitcher.showOrAddFragment(R.id.fragment_container, showFragment);
                break;
            }
        }
    }
}
