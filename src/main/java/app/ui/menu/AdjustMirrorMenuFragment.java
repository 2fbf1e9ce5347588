/*
 * Runs a menu with three option views and two sliders whose range is 0 to 100. resetTabStyles puts
 * every option into its unselected look, and resetToDefault then highlights tvNull, returns both
 * sliders to 50, disables them, and reports the result to adjustListener. init sets up the same
 * slider state and attaches click and value handlers. Each handler is a helper object built with a
 * numeric code and this fragment, so the reaction to a click or drag lives in those helper
 * classes.
 */
package app.ui.menu;

import app.agent.handlers.EventRouter;
import app.ui.menu.ClickRouter;
import app.dialog.ViewCallbackAdapter;
import app.photo.adjust.ClickHandler;
import app.screen.ResourceUtils;
import app.ui.effect.VipFragment;
import app.ui.events.LayoutChangeListener;
import app.ui.listeners.ClickDispatcher3;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentAdjustMirrorMenuBinding;

public final class AdjustMirrorMenuFragment extends VipFragment<FragmentAdjustMirrorMenuBinding> {
    public static final int DEFAULT_MODE = 0;
    public LayoutChangeListener adjustListener;
    public int mode;

    /**
     * Gives all three option views their plain icon and unselected text color, so that a caller
     * can then highlight exactly one of them.
     */
    public final void resetTabStyles() {
        getBinding().tvInternally.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_mirror_menu_internally, 0, 0);
        getBinding().tvInternally.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text2));
        getBinding().tvForeign.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_mirror_menu_foreign, 0, 0);
        getBinding().tvForeign.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text2));
        getBinding().tvNull.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_mirror_menu_null, 0, 0);
        getBinding().tvNull.setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text2));
    }

    /**
     * Restores the menu's resting state: tvNull is highlighted, both sliders sit at 50 and are
     * disabled, and mode is 0.
     */
    public final void resetToDefault() {
        resetTabStyles();
        getBinding().tvNull.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_mirror_menu_null_pre, 0, 0);
        getBinding().tvNull.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2));
        // 50 is the midpoint of the 0 to 100 range that init sets.
        getBinding().sbRetinue.setCurrentValue(50);
        getBinding().sbSeesaw.setCurrentValue(50);
        getBinding().sbRetinue.setBarEnabled(false);
        getBinding().sbSeesaw.setBarEnabled(false);
        this.mode = DEFAULT_MODE;
        // Without a listener, the reset changes only the views and mode. The slider values are
        // read back from the bars, so the listener receives (0, 50, 50, true) here.
        LayoutChangeListener layoutChangeListener = this.adjustListener;
        if (layoutChangeListener != null) {
            layoutChangeListener.onLayoutChanged(DEFAULT_MODE, getBinding().sbRetinue.getCurrentValue(), getBinding().sbSeesaw.getCurrentValue(), true);
        }
    }

    @Override
    public final void init() {
        super.init();
        setTitle("镜像");
        // Each helper gets a different numeric code together with this fragment, and the click
        // logic itself is in those classes.
        getBinding().tvInternally.setOnClickListener(new ClickRouter(16, this));
        getBinding().tvForeign.setOnClickListener(new ClickHandler(9, this));
        getBinding().tvNull.setOnClickListener(new ClickDispatcher3(13, this));
        // Both bars start disabled, which is the same state that resetToDefault restores.
        getBinding().sbRetinue.setBarEnabled(false);
        getBinding().sbSeesaw.setBarEnabled(false);
        getBinding().sbRetinue.setMinValue(0);
        getBinding().sbRetinue.setMaxValue(100);
        getBinding().sbRetinue.setCurrentValue(50);
        // The two sliders report through different helper classes, each built with its own code
        // and this fragment.
        getBinding().sbRetinue.setSeekBarValueChangeListener(new ViewCallbackAdapter(4, this));
        getBinding().sbSeesaw.setMinValue(0);
        getBinding().sbSeesaw.setMaxValue(100);
        getBinding().sbSeesaw.setCurrentValue(50);
        getBinding().sbSeesaw.setSeekBarValueChangeListener(new EventRouter(5, this));
    }
}
