/*
 * One listener object serves three callbacks and casts owner to the type each one needs.
 * onItemLongClick uses kind to choose between two preview screens, and either way it shows a
 * confirmation dialog asking whether to save the image. invoke applies an RGB color space's EOTF.
 * onTagClick reruns a search from a history entry. Because owner is cast without a check, kind and
 * owner must be paired correctly at construction, or the cast throws ClassCastException.
 */
package app.listeners2;

import android.graphics.ColorSpace;
import android.view.View;

import com.easy.core.R;
import com.milaren.asp.databinding.ActivityMainSearchBinding;
import com.milaren.asp.ui.index.MainSearchActivity;
import com.milaren.asp.ui.index.Preview5Activity;
import com.milaren.asp.ui.index.PreviewActivity;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.screen.ResourceUtils;
import kotlin.text.StringsKt;
import app.ui.listeners.Preview5ClickListener;
import app.ui.listeners.PreviewOptionClickListener2;
import androidx.fragment.app.FragmentManager;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import dialog.AlertParams;
import dialog.AlertParams.StringData;
import dialog.MessageDialog;
import statusbar.BarUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UiEventHandler implements androidx.compose.ui.graphics.colorspace.DoubleFunction, TagFlowLayout.OnTagClickListener, OnItemLongClickListener {
    public final Object owner;
    /**
     * Only onItemLongClick reads this value. 6 selects the Preview5Activity branch, and any other
     * value selects the PreviewActivity branch.
     */
    public final int kind;

    public UiEventHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> listAdapter, View view, int position) {
        Object owner = this.owner;
        // Every kind other than 6 falls into default, so owner must be a PreviewActivity there.
        switch (kind) {
            default: {
                PreviewActivity pa = (PreviewActivity) owner;
                int defaultPosition = PreviewActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(pa, "");
                Intrinsics.checkNotNullParameter(view, "view");
                AlertParams alertparams = new AlertParams();
                // The title font size comes from the x36 dimension resource. Both title writes are
                // skipped when the params carry no title object.
                float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
                StringData alertTitle = alertparams.title;
                if (alertTitle != null) {
                    alertTitle.str = "是否保存图片";
                }
                if (alertTitle != null) {
                    alertTitle.fontSize = appDimension;
                }

                // The positive button's listener gets the activity, adapter, position and view, so
                // its action targets the long-pressed item. The positive text is set to an empty
                // string.
                PreviewOptionClickListener2 viewclicklistener = new PreviewOptionClickListener2(pa, listAdapter, position, view, 2);
                alertparams.positiveText = "";
                alertparams.positiveListener = viewclicklistener;
                MessageDialog newinstance = new MessageDialog();
                newinstance.params = alertparams;
                FragmentManager supportFragmentManager = pa.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // The dialog is shown through the activity's support fragment manager. Returning
                // true marks the long press as handled.
                newinstance.showDialog(supportFragmentManager);
                return true;
            }
            case 6: {
                Preview5Activity pa = (Preview5Activity) owner;
                int defaultPosition = Preview5Activity.INITIAL_INDEX;

                Intrinsics.checkNotNullParameter(pa, "");
                Intrinsics.checkNotNullParameter(view, "view");
                AlertParams alertparams = new AlertParams();
                float appDimension = ResourceUtils.getAppDimension(R.dimen.x36);
                StringData alertTitle = alertparams.title;
                if (alertTitle != null) {
                    alertTitle.str = "是否保存图片";
                }

                if (alertTitle != null) {
                    alertTitle.fontSize = appDimension;
                }

                // This builds the same dialog as the default branch. Its positive action is a
                // Preview5ClickListener built from the position, view, adapter and
                // Preview5Activity.
                Preview5ClickListener viewclicklistener = new Preview5ClickListener(position, view, listAdapter, pa);
                alertparams.positiveText = "";
                alertparams.positiveListener = viewclicklistener;
                MessageDialog newinstance = new MessageDialog();
                newinstance.params = alertparams;
                FragmentManager supportFragmentManager = pa.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                newinstance.showDialog(supportFragmentManager);
                return true;
            }
        }
    }

    @Override
    public final double invoke(double d) {
        Object owner = this.owner;
        switch (kind) {
            default:
                ColorSpace composeColorSpace = (ColorSpace) owner;
                Intrinsics.checkNotNullParameter(composeColorSpace, "$this_composeColorSpace");
                // owner must be a ColorSpace.Rgb, or the cast throws. Its EOTF maps the encoded
                // value d to a linear value.
                return ((ColorSpace.Rgb) composeColorSpace).getEotf().applyAsDouble(d);
        }
    }

    @Override
    public final void onTagClick(int i) {
        // owner must be a MainSearchActivity. i indexes historyList, so an out-of-range index
        // throws.
        MainSearchActivity that = (MainSearchActivity) this.owner;
        int defaultPosition = MainSearchActivity.defaultPosition;
        Intrinsics.checkNotNullParameter(that, "");

        ((ActivityMainSearchBinding) that.getBinding()).searchInfo.setText(that.historyList.get(i));
        ((ActivityMainSearchBinding) that.getBinding()).searchInfo.setSelection(((ActivityMainSearchBinding) that.getBinding()).searchInfo.getText().length());
        // pageNum is reset to 1 so the new search starts from the first page. The line above moved
        // the cursor to the end of the filled-in text.
        that.pageNum = 1;
        // keyword is the trimmed field text, so spaces around a history entry do not reach the
        // search.
        that.keyword = StringsKt.trim(((ActivityMainSearchBinding) that.getBinding()).searchInfo.getText().toString()).toString();
        // The steps run in order: the keyboard is hidden, the search button's click handler runs,
        // then loadTrends runs with the same keyword.
        BarUtils.hideKeyboard(that);
        ((ActivityMainSearchBinding) that.getBinding()).searchButton.performClick();
        that.loadTrends(that.keyword);
    }
}
