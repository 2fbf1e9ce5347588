/*
 * Click listener for four controls on the filter camera screen, chosen by mode. Mode 0 turns the
 * blur view on or off, using the filter button's tag as the state: "0" for off and "1" for on.
 * Mode 1 leaves the filter panel for the panel shown before it. Mode 2 copies the manual-AF switch
 * state onto the binding's checkbox, and any other mode raises the focus bar by one and mirrors
 * it. The blur branch also swaps the visibility of the focus and secondary seek bars, so only one
 * set of controls shows.
 */
package app.camera.filter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.blur.DelayUnShowViewCoroutineKt;
import app.globals.AppGlobals;
import app.screen.ResourceUtils;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityPatFilterBinding;
import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.ui.photo.view.BlurBackgroundView;
import filter.FilterType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.Logger2;

public final class ModeClickHandler implements View.OnClickListener {
    /**
     * 0, 1 and 2 pick specific branches; every other value falls to the focus-increment branch.
     */
    public final int mode;

    public final BasePatFilterActivity activity;

    public ModeClickHandler(BasePatFilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                BasePatFilterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                View filterBtn = activity.filterButton;
                // String.valueOf turns a missing button or tag into "null". That is not "0", so
                // such a state takes the else branch and resets to off.
                if (Intrinsics.areEqual("0", String.valueOf(filterBtn != null ? filterBtn.getTag() : null))) {
                    TextView textView = activity.filterButton;
                    if (textView != null) {
                        int color = ResourceUtils.getAppColor(R.color.num_color_selected_text2);
                        textView.setTextColor(color);
                    }

                    Drawable drawable = ResourceUtils.getAppDrawable(R.mipmap.ic_xuhua_s);
                    TextView drawableView = activity.filterButton;
                    if (drawableView != null) {
                        drawableView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }

                    View filterView = activity.filterButton;
                    if (filterView != null) {
                        // The tag is the only record of the toggle state, so it must flip here for
                        // the next click to take the other branch.
                        filterView.setTag("1");
                    }

                    View filterView2 = activity.blurView;
                    if (filterView2 != null) {
                        filterView2.setVisibility(View.VISIBLE);
                    }

                    BlurBackgroundView fv = activity.blurView;
                    if (fv != null) {
                        fv.reset();
                        fv.setShowEdit(true);
                        fv.setModel(1);
                        fv.invalidate();
                        fv.setOuterSpacingMultiple(50);
                        fv.setLayoutParams(activity.blurParams);
                        fv.invalidate();
                        // Launched in a new scope on the IO dispatcher, so the click returns at
                        // once while delayUnShowView runs separately.
                        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                                EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT,
                                (scope, continuation) -> DelayUnShowViewCoroutineKt.delayUnShowView(fv, continuation));
                    }
                    // Turning the blur on hides both seek bars; checkNotNull throws if either view
                    // is missing.
                    View vSeekBarFocus = ((ActivityPatFilterBinding) activity.getBinding()).vSeekBarFocus;
                    Intrinsics.checkNotNull(vSeekBarFocus);
                    vSeekBarFocus.setVisibility(View.GONE);
                    View ivCancel = activity.secondarySeekBar;
                    Intrinsics.checkNotNull(ivCancel);
                    ivCancel.setVisibility(View.GONE);
                    // hidePanels() runs after the views have been switched.
                    activity.hidePanels();
                } else {
                    TextView textView = activity.filterButton;
                    if (textView != null) {
                        int color = ResourceUtils.getAppColor(R.color.num_color_mode);
                        textView.setTextColor(color);
                    }

                    Drawable drawable = ResourceUtils.getAppDrawable(R.mipmap.ic_xuhua_n);
                    TextView drawableView = activity.filterButton;
                    if (drawableView != null) {
                        drawableView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }

                    View filterView = activity.filterButton;
                    if (filterView != null) {
                        filterView.setTag("0");
                    }

                    View filterView2 = activity.blurView;
                    if (filterView2 != null) {
                        filterView2.setVisibility(View.GONE);
                    }

                    View vSeekBarFocus = ((ActivityPatFilterBinding) activity.getBinding()).vSeekBarFocus;
                    Intrinsics.checkNotNull(vSeekBarFocus);
                    // The off branch shows again both seek bars that the on branch hid.
                    vSeekBarFocus.setVisibility(View.VISIBLE);
                    View ivCancel = activity.secondarySeekBar;
                    Intrinsics.checkNotNull(ivCancel);
                    ivCancel.setVisibility(View.VISIBLE);
                    // The shared helper's filter is reset to NONE only when a renderer exists;
                    // without one, it keeps its current filter.
                    if (activity.renderer != null) {
                        FilterType filterTypeNone = FilterType.NONE;
                        AppGlobals.sharedHelper.setFilter(filterTypeNone);
                    }
                }
                break;
            }
            case 1: {
                BasePatFilterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Acts only while the filter panel shows. previousPanel is cleared to NONE before
                // switchPanel, so it no longer points back to the panel being left.
                if (activity.currentPanel == BasePatFilterActivity.PanelState.FILTER) {
                    BasePatFilterActivity.PanelState tmpState = activity.previousPanel;
                    activity.previousPanel = BasePatFilterActivity.PanelState.NONE;
                    activity.switchPanel(tmpState);
                }
                break;
            }
            case 2: {
                BasePatFilterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CompoundButton compoundButton = ((ActivityPatFilterBinding) activity.getBinding()).cbManualAf;
                Intrinsics.checkNotNull(compoundButton);
                CompoundButton compoundButton2 = activity.manualAfSwitch;
                Intrinsics.checkNotNull(compoundButton2);
                // Copies from the activity's switch into the binding checkbox;
                // CheckedChangeHandler mode 0 copies in the other direction.
                compoundButton.setChecked(compoundButton2.isChecked());
                Logger2.log(FocusLogMessage.INSTANCE);
                break;
            }
            default: {
                BasePatFilterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ProgressBar bar = activity.progressBar;
                Intrinsics.checkNotNull(bar);
                ProgressBar currentBar = activity.progressBar;
                Intrinsics.checkNotNull(currentBar);
                // Same as FocusDecrementClickListener but adds 1. ProgressBar clamps at its max,
                // and focusMirrorBar then takes the clamped value.
                bar.setProgress(currentBar.getProgress() + 1);
                ProgressBar mirror = activity.focusMirrorBar;
                Intrinsics.checkNotNull(mirror);
                ProgressBar source = activity.progressBar;
                Intrinsics.checkNotNull(source);
                mirror.setProgress(source.getProgress());
                break;
            }
        }
    }
}
