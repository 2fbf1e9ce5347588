/*
 * Shared base for the photo editor's edit pages. It holds the PhotoAdjustViewModel a page works on
 * and restyles the three watermark mode buttons and the alpha seek bar from that model's state.
 * parentViewModel must be assigned before anything reads it, because getParentViewModel throws
 * when it is unset. Subclasses supply refreshWatermark and onAutoSelect. updateActionButtons reads
 * watermarkParams.getCurrent() and lastSubMode and shows them in views found by id, skipping any
 * view that is missing or of another type.
 */
package app.ui.effect;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import ui.base.BaseViewBindingFragment;

import com.milaren.asp.R;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.view.SeekBarView;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.screen.ResourceUtils;

public abstract class BaseEditFragment<T extends ViewBinding> extends BaseViewBindingFragment<T> {

    /**
     * Assigned from outside after construction, as WatermarkFragment.newInstance does. Reading it
     * through getParentViewModel makes an unset value fail at the read instead of as a later
     * NullPointerException.
     */
    public PhotoAdjustViewModel parentViewModel;

    /**
     * Each page implements this to redraw its watermark picture; WatermarkFragment calls it from
     * init before the seek bar is set up.
     */
    public abstract void refreshWatermark();

    /**
     * Lets a page pick a control on its own; WatermarkFragment clicks its free-mode button when
     * the view model's sub mode is 1.
     */
    public abstract void onAutoSelect();

    /**
     * Fails through Intrinsics.m instead of returning null when parentViewModel was never assigned, so
     * callers can use the result without null checks.
     */
    public final PhotoAdjustViewModel getParentViewModel() {
        PhotoAdjustViewModel photoAdjustViewModel = this.parentViewModel;
        if (photoAdjustViewModel != null) {
            return photoAdjustViewModel;
        }
        // Throws UninitializedPropertyAccessException naming parentViewModel, the same error
        // Kotlin raises when an unset lateinit property is read.
        Intrinsics.throwUninitializedPropertyAccessException("parentViewModel");
        // Unreachable when Intrinsics.m throws; it only satisfies the compiler's need for a return or
        // throw.
        throw null;
    }

    // Syncs the alpha seek bar and highlights the watermark mode button matching the current sub mode.
    public final void updateActionButtons() {
        // The result is discarded; the call only makes an unset view model fail here, before any
        // view is changed.
        getParentViewModel();
        // Each view is looked up by id and checked with instanceof, so a layout without one of
        // these ids just skips that update instead of crashing.
        View viewFindViewById = findView(R.id.sbv_watermark_alpha);
        SeekBarView seekBarView = null;
        if (viewFindViewById instanceof SeekBarView) {
            seekBarView = (SeekBarView) viewFindViewById;
        }
        if (seekBarView != null) {
            seekBarView.setCurrentValue(getParentViewModel().watermarkParams.getCurrent());
        }
        // lastSubMode picks the highlighted button: 1 the tile button, 2 the free button, 3 the
        // none button. Every other button gets its unselected icon and the 80 color, so at most
        // one is highlighted. For example, 2 highlights only the free button, and 0 leaves all
        // three unselected.
        if (getParentViewModel().lastSubMode == 1) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_text_mark_selected);
            // Throws NullPointerException with the message "getDrawable(...)" if the lookup ever
            // yields null.
            Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
            View viewFindViewById2 = findView(R.id.tv_watermark_tile);
            TextView textView = viewFindViewById2 instanceof TextView ? (TextView) viewFindViewById2 : null;
            if (textView != null) {
                // The icon goes in the left slot at its intrinsic size, and the top, right and
                // bottom slots are cleared.
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
            }
            View viewFindViewById3 = findView(R.id.tv_watermark_tile);
            TextView textView2 = viewFindViewById3 instanceof TextView ? (TextView) viewFindViewById3 : null;
            if (textView2 != null) {
                textView2.setTextColor(ResourceUtils.getAppColor(R.color.colorPrimary));
            }
        } else {
            Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_text_mark_unselected);
            Intrinsics.checkNotNullExpressionValue(drawable2, "getDrawable(...)");
            View viewFindViewById4 = findView(R.id.tv_watermark_tile);
            TextView textView3 = viewFindViewById4 instanceof TextView ? (TextView) viewFindViewById4 : null;
            if (textView3 != null) {
                textView3.setCompoundDrawablesWithIntrinsicBounds(drawable2, (Drawable) null, (Drawable) null, (Drawable) null);
            }
            View viewFindViewById5 = findView(R.id.tv_watermark_tile);
            TextView textView4 = viewFindViewById5 instanceof TextView ? (TextView) viewFindViewById5 : null;
            if (textView4 != null) {
                textView4.setTextColor(ResourceUtils.getAppColor(R.color.colorPrimary_80));
            }
        }
        // Checked independently of the test above, so the free button is restyled on every call
        // whatever mode is active.
        if (getParentViewModel().lastSubMode == 2) {
            Drawable drawable3 = getResources().getDrawable(R.mipmap.ic_text_mark_free_selected);
            Intrinsics.checkNotNullExpressionValue(drawable3, "getDrawable(...)");
            View viewFindViewById6 = findView(R.id.tv_watermark_free);
            TextView textView5 = viewFindViewById6 instanceof TextView ? (TextView) viewFindViewById6 : null;
            if (textView5 != null) {
                textView5.setCompoundDrawablesWithIntrinsicBounds(drawable3, (Drawable) null, (Drawable) null, (Drawable) null);
            }
            View viewFindViewById7 = findView(R.id.tv_watermark_free);
            TextView textView6 = viewFindViewById7 instanceof TextView ? (TextView) viewFindViewById7 : null;
            if (textView6 != null) {
                textView6.setTextColor(ResourceUtils.getAppColor(R.color.colorPrimary));
            }
        } else {
            Drawable drawable4 = getResources().getDrawable(R.mipmap.ic_text_mark_free_unselected);
            Intrinsics.checkNotNullExpressionValue(drawable4, "getDrawable(...)");
            View viewFindViewById8 = findView(R.id.tv_watermark_free);
            TextView textView7 = viewFindViewById8 instanceof TextView ? (TextView) viewFindViewById8 : null;
            if (textView7 != null) {
                textView7.setCompoundDrawablesWithIntrinsicBounds(drawable4, (Drawable) null, (Drawable) null, (Drawable) null);
            }
            View viewFindViewById9 = findView(R.id.tv_watermark_free);
            TextView textView8 = viewFindViewById9 instanceof TextView ? (TextView) viewFindViewById9 : null;
            if (textView8 != null) {
                textView8.setTextColor(ResourceUtils.getAppColor(R.color.colorPrimary_80));
            }
        }
        // The test is inverted so the unselected branch can return early. This is the last button,
        // so returning when its view is missing skips nothing else.
        if (getParentViewModel().lastSubMode != 3) {
            Drawable drawable5 = getResources().getDrawable(R.mipmap.ic_text_mark_none_unselected);
            Intrinsics.checkNotNullExpressionValue(drawable5, "getDrawable(...)");
            View viewFindViewById10 = findView(R.id.tv_watermark_none);
            TextView textView9 = viewFindViewById10 instanceof TextView ? (TextView) viewFindViewById10 : null;
            if (textView9 != null) {
                textView9.setCompoundDrawablesWithIntrinsicBounds(drawable5, (Drawable) null, (Drawable) null, (Drawable) null);
            }
            View viewFindViewById11 = findView(R.id.tv_watermark_none);
            TextView textView10 = viewFindViewById11 instanceof TextView ? (TextView) viewFindViewById11 : null;
            if (textView10 == null) {
                return;
            }
            textView10.setTextColor(ResourceUtils.getAppColor(R.color.colorPrimary_80));
            return;
        }
        Drawable drawable6 = getResources().getDrawable(R.mipmap.ic_text_mark_none_selected);
        Intrinsics.checkNotNullExpressionValue(drawable6, "getDrawable(...)");
        View viewFindViewById12 = findView(R.id.tv_watermark_none);
        TextView textView11 = viewFindViewById12 instanceof TextView ? (TextView) viewFindViewById12 : null;
        if (textView11 != null) {
            textView11.setCompoundDrawablesWithIntrinsicBounds(drawable6, (Drawable) null, (Drawable) null, (Drawable) null);
        }
        View viewFindViewById13 = findView(R.id.tv_watermark_none);
        TextView textView12 = viewFindViewById13 instanceof TextView ? (TextView) viewFindViewById13 : null;
        if (textView12 == null) {
            return;
        }
        textView12.setTextColor(ResourceUtils.getAppColor(R.color.colorPrimary));
    }

}
