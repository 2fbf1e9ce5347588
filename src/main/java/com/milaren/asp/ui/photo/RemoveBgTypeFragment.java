/*
 * Fragment with fast, goods and manual buttons for choosing a cut-out type; each button is shown
 * as selected, unselected or disabled. The chosen type, the enable flag and the listener live in
 * static fields, so they outlast any one instance and the logger classes read them directly. init
 * styles the buttons from currentType and removeBgEnabled, wires click dispatchers and then calls
 * listener.onFinished. Both currentType and listener must be set before init runs, or
 * getCurrentType or the listener check throws. updateSelectedType restyles for a new selection,
 * and applyButtonStyle restyles one button for the enabled or disabled state.
 */
package com.milaren.asp.ui.photo;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.FragmentPhotoAdjustRemoveBgTypeBinding;

import app.photo.adjust.JewelryFilterType;
import app.photo.adjust.RemoveBgLogMessage;
import ui.base.BaseViewBindingFragment;
import app.ui.menu.ClickRouter;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;
import logging.Logger2;
import app.screen.ResourceUtils;

public final class RemoveBgTypeFragment extends BaseViewBindingFragment<FragmentPhotoAdjustRemoveBgTypeBinding> {

    /**
     * Receives onFinished as the last step of init; if it is left null, init throws after the
     * buttons are already styled.
     */
    public static RemoveBgTypeListener listener;

    /**
     * Null means not yet set, and every read through RemoveBgTypeHolder then throws; none is a
     * valid set value with no button selected.
     */
    public static JewelryFilterType currentType;

    /**
     * Starts true, so buttons are enabled until setRemoveBgEnable(false); being static, the value
     * carries over to later instances.
     */
    public static boolean removeBgEnabled = true;

    /** Opened as a page of the cut-out panel (BgRemovePanelFragment), not on its own. */
    public static boolean fromPanel;

    public static final class RemoveBgTypeHolder {
        /**
         * Non-null view of currentType that throws UninitializedPropertyAccessException named
         * mType instead of returning null.
         */
        public static JewelryFilterType getCurrentType() {
            JewelryFilterType jewelryFilterType = RemoveBgTypeFragment.currentType;
            if (jewelryFilterType != null) {
                return jewelryFilterType;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mType");
            // The helper above throws, so this line is not reached.
            throw null;
        }
    }

    /**
     * Host hook for this fragment; onFinished is called once init has styled and wired the
     * buttons.
     */
    public interface RemoveBgTypeListener {
        void onFinished();

        void onTypeSelected(JewelryFilterType type);
    }

    /**
     * Runs styling before selection so the buttons reflect the stored flag, but it already calls
     * getCurrentType, so a null currentType throws at this first step.
     */
    @Override
    public final void init() {
        setRemoveBgEnable(removeBgEnabled);
        // Each button gets a dispatcher with its own code (9, 10, 5) and this fragment; the
        // dispatcher classes decide what a click does.
        getBinding().tvRemoveBgFast.setOnClickListener(new DispatchClickListener(9, this));
        getBinding().tvRemoveBgGoods.setOnClickListener(new ClickDispatcher2(10, this));
        getBinding().tvRemoveBgManual.setOnClickListener(new ClickRouter(5, this));
        // Maps by ordinal, so it depends on JewelryFilterType's declaration order: 1 is jewelry, 2
        // is fast and 3 is manual, and any other ordinal resets to none. Reordering the enum
        // changes which button is highlighted.
        int i = RemoveBgTypeHolder.getCurrentType().ordinal();
        if (i == 1) {
            updateSelectedType(JewelryFilterType.jewelry);
        } else if (i == 2) {
            updateSelectedType(JewelryFilterType.fast);
        } else if (i != 3) {
            // This branch styles all three buttons unselected directly, without
            // updateSelectedType, so the select-view log lines are not written for it.
            currentType = JewelryFilterType.none;
            Logger2.log("cutout-adjust", RemoveBgLogMessage.INSTANCE);
            TextView goodsButton = getBinding().tvRemoveBgGoods;
            Drawable goodsIcon = getResources().getDrawable(R.drawable.icon_shaiwugouwu_n);
            goodsButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, goodsIcon, (Drawable) null, (Drawable) null);
            getBinding().tvRemoveBgGoods.setTextColor(ResourceUtils.getAppColor(R.color.color_80805A));
            TextView manualButton = getBinding().tvRemoveBgManual;
            Drawable manualIcon = getResources().getDrawable(R.drawable.icon_shouhuo_n);
            manualButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, manualIcon, (Drawable) null, (Drawable) null);
            getBinding().tvRemoveBgManual.setTextColor(ResourceUtils.getAppColor(R.color.color_80805A));
            TextView fastButton = getBinding().tvRemoveBgFast;
            Drawable fastIcon = getResources().getDrawable(R.drawable.icon_shaixuanri_n);
            fastButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, fastIcon, (Drawable) null, (Drawable) null);
            getBinding().tvRemoveBgFast.setTextColor(ResourceUtils.getAppColor(R.color.color_80805A));
        } else {
            updateSelectedType(JewelryFilterType.manual);
        }
        // Again after the type styling above, which gives every button its enabled look.
        setRemoveBgEnable(removeBgEnabled);
        // Reached only after all styling, so a missing listener leaves the buttons styled but
        // still throws out of init.
        RemoveBgTypeListener removeBgTypeListener = listener;
        if (removeBgTypeListener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mListener");
            throw null;
        }
        removeBgTypeListener.onFinished();
    }

    /**
     * Stores the flag in the static field first, because applyButtonStyle and later inits read it.
     * Then it restyles all three buttons for the current type; false greys them out and disables
     * the views.
     */
    public final void setRemoveBgEnable(boolean enable) {
        removeBgEnabled = enable;
        TextView tvRemoveBgFast = getBinding().tvRemoveBgFast;
        applyButtonStyle(tvRemoveBgFast, JewelryFilterType.fast, enable);
        TextView tvRemoveBgGoods = getBinding().tvRemoveBgGoods;
        applyButtonStyle(tvRemoveBgGoods, JewelryFilterType.jewelry, enable);
        TextView tvRemoveBgManual = getBinding().tvRemoveBgManual;
        applyButtonStyle(tvRemoveBgManual, JewelryFilterType.manual, enable);
        Logger2.log("cutout-adjust", new RemoveBgEnableLogger(enable));
    }

    /**
     * Stores the type, resets every button to its _n icon and unselected text colour, then
     * highlights only the matching button; none or any other value leaves all three unselected. It
     * ignores removeBgEnabled, so icons and text look enabled even while the views stay disabled
     * until setRemoveBgEnable runs again.
     */
    public final void updateSelectedType(JewelryFilterType type) {
        currentType = type;
        Logger2.log("cutout-adjust", new RemoveBgSelectViewLogger(type));
        TextView goodsButton = getBinding().tvRemoveBgGoods;
        Drawable goodsIcon = getResources().getDrawable(R.drawable.icon_shaiwugouwu_n);
        goodsButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, goodsIcon, (Drawable) null, (Drawable) null);
        getBinding().tvRemoveBgGoods.setTextColor(ResourceUtils.getAppColor(R.color.color_80805A));
        TextView manualButton = getBinding().tvRemoveBgManual;
        Drawable manualIcon = getResources().getDrawable(R.drawable.icon_shouhuo_n);
        manualButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, manualIcon, (Drawable) null, (Drawable) null);
        getBinding().tvRemoveBgManual.setTextColor(ResourceUtils.getAppColor(R.color.color_80805A));
        TextView fastButton = getBinding().tvRemoveBgFast;
        Drawable fastIcon = getResources().getDrawable(R.drawable.icon_shaixuanri_n);
        fastButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, fastIcon, (Drawable) null, (Drawable) null);
        getBinding().tvRemoveBgFast.setTextColor(ResourceUtils.getAppColor(R.color.color_80805A));
        // Checks run jewelry, then fast, then manual, and at most one button switches to its _s
        // icon and selected_color.
        if (type == JewelryFilterType.jewelry) {
            Drawable selectedIcon = getResources().getDrawable(R.drawable.icon_shaiwugouwu_s);
            TextView selectedButton = getBinding().tvRemoveBgGoods;
            selectedButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, selectedIcon, (Drawable) null, (Drawable) null);
            selectedButton.setTextColor(ResourceUtils.getAppColor(R.color.selected_color));
        } else {
            if (type == JewelryFilterType.fast) {
                Drawable selectedIcon = getResources().getDrawable(R.drawable.icon_shaixuanri_s);
                TextView selectedButton = getBinding().tvRemoveBgFast;
                selectedButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, selectedIcon, (Drawable) null, (Drawable) null);
                selectedButton.setTextColor(ResourceUtils.getAppColor(R.color.selected_color));
            } else {
                if (type == JewelryFilterType.manual) {
                    Drawable selectedIcon = getResources().getDrawable(R.drawable.icon_shouhuo_s);
                    TextView selectedButton = getBinding().tvRemoveBgManual;
                    selectedButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, selectedIcon, (Drawable) null, (Drawable) null);
                    selectedButton.setTextColor(ResourceUtils.getAppColor(R.color.selected_color));
                }
            }
        }
        Logger2.log("cutout-adjust", new RemoveBgSelectFinishLogger(type));
    }

    /**
     * Sets one button's enabled state, icon and text colour. The icon is the _s variant only when
     * the button's type is the current type, otherwise the _n variant. Any type other than jewelry
     * or fast falls through to the manual icons.
     */
    public final void applyButtonStyle(TextView view, JewelryFilterType type, boolean enabled) {
        int i;
        int appColor;
        view.setEnabled(enabled);
        if (type == RemoveBgTypeHolder.getCurrentType() && type == JewelryFilterType.jewelry) {
            i = R.drawable.icon_shaiwugouwu_s;
        } else if (type == RemoveBgTypeHolder.getCurrentType() && type == JewelryFilterType.fast) {
            i = R.drawable.icon_shaixuanri_s;
        } else if (type == RemoveBgTypeHolder.getCurrentType() && type == JewelryFilterType.manual) {
            i = R.drawable.icon_shouhuo_s;
        } else {
            if (type == JewelryFilterType.jewelry) {
                i = R.drawable.icon_shaiwugouwu_n;
            } else {
                if (type == JewelryFilterType.fast) {
                    i = R.drawable.icon_shaixuanri_n;
                } else {
                    i = R.drawable.icon_shouhuo_n;
                }
            }
        }
        // mutate gives this drawable its own state, so the tint and alpha below do not change
        // other drawables loaded from the same resource.
        Drawable drawableMutate = getResources().getDrawable(i).mutate();
        if (enabled) {
            // Enabled and current keeps the icon untinted with selected_color text; enabled but
            // not current tints both icon and text with color_80805A.
            if (type == RemoveBgTypeHolder.getCurrentType()) {
                appColor = R.color.selected_color;
            } else {
                appColor = R.color.color_80805A;
                androidx.core.graphics.drawable.DrawableCompat.setTint(drawableMutate, ResourceUtils.getAppColor(R.color.color_80805A));
            }
        } else {
            // Disabled overrides selection: even the current type's button uses color_ACADA5, with
            // icon alpha 128, about half of the full 255.
            appColor = R.color.color_ACADA5;
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawableMutate, ResourceUtils.getAppColor(R.color.color_ACADA5));
            drawableMutate.setAlpha(128);
        }
        view.setTextColor(ResourceUtils.getAppColor(appColor));
        view.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, drawableMutate, (Drawable) null, (Drawable) null);
    }
}
