/*
 * Routes one object's callbacks by kind to different targets: target is cast to the type each
 * branch expects, then the event is forwarded. Slider values go to a credential-making job, an
 * erase-pen listener, a reflection size, a shadow width or a red-channel listener. History picks
 * fill and rerun a search, a picked date becomes a date string, a long press opens a save dialog,
 * and invoke evaluates a transfer curve. Apart from the two final fields set in the constructor,
 * no state is shared, and there is no required call order.
 */
package app.listeners2;

import android.view.View;

import com.easy.core.R;
import com.milaren.asp.databinding.ActivityTrendsSearchBinding;
import com.milaren.asp.diyimage.view.BLBeautifyImageView;
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import com.milaren.asp.ui.index.Preview3Activity;
import com.milaren.asp.ui.index.Preview4Activity;
import com.milaren.asp.ui.index.TrendsSearchActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;
import com.milaren.asp.ui.photo.view.AdjustRGBView;
import com.milaren.asp.view.SeekBarView;
import com.milaren.asp.weight.flowlayout.TagFlowLayout;

import dialog.AlertParams;
import dialog.MessageDialog;
import app.authority.ReflectionInfo;
import app.credential.SmoothnessWhitenessCoroutine;
import app.ui.menu.ErasePenPanelFragment;
import app.ui.menu.ReflectionPanelFragment;
import app.ui.menu.ShadowMenuFragment;
import app.ui.listeners.PreviewOptionClickListener;
import app.ui.listeners.PreviewOptionClickListener2;
import app.screen.ResourceUtils;
import statusbar.BarUtils;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;


// 按 kind 分派到不同监听器实现的合并类
public final class OverlayContext implements androidx.compose.ui.graphics.colorspace.DoubleFunction, app.date.DateSelectListener, com.chad.library.adapter.base.listener.OnItemLongClickListener,
        TagFlowLayout.OnItemSelectedListener, BLBeautifyImageView.OnValueChangedListener,
        SeekBarView.OnValueChangeListener, BLBeautifyImageView.BeautifyClickListener, TagFlowLayout.OnTagClickListener {

    /**
     * kind picks the branch and the type that target is cast to, so a wrong pairing fails with
     * ClassCastException. The same numbers mean different things per method: 0 to 4 in
     * onValueChanged, 5 in onItemLongClick. onItemSelected, onDateSelected and invoke ignore kind.
     */
    public final int kind;
    /**
     * Set once in the constructor and only read afterwards; each callback casts it to the type its
     * branch expects.
     */
    public final Object target;

    /**
     * Only kinds 0 to 3 have their own branch; any other value, including negatives, falls to
     * default and treats target as an AdjustRGBView.
     */
    @Override
    public void onValueChanged(int progress) {
        // Stays null unless case 2 finds a host, so the null checks there skip the size write.
        ReflectionInfo stateFlow = null;
        switch (this.kind) {
            case 0: {
                CredentialMakingActivity activity = (CredentialMakingActivity) this.target;
                // No new job is started while isAdjusting is set, so repeated slider changes do not
                // launch overlapping making jobs.
                if (!activity.isAdjusting) {
                    // Each accepted change launches on a fresh scope built over the main
                    // dispatcher, so the job's work starts on the main thread.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SmoothnessWhitenessCoroutine(activity, null));
                }
                return;
            }
            case 1: {
                ErasePenPanelFragment fragment = (ErasePenPanelFragment) this.target;
                // The raw progress is handed on unchanged; with no listener set, the change is
                // dropped.
                SeekBarView.OnValueChangeListener colorPickerCallback = fragment.seekBarListener;
                if (colorPickerCallback != null) {
                    colorPickerCallback.onValueChanged(progress);
                }
                return;
            }
            case 2: {
                ReflectionPanelFragment fragment = (ReflectionPanelFragment) this.target;
                // The host and its viewModel may each be null; the size is stored only when both
                // exist, yet onBgClear below still runs either way.
                PhotoAdjustViewModel photoAdjustHost = fragment.photoAdjustHost;
                if (photoAdjustHost != null) {
                    stateFlow = photoAdjustHost.viewModel;
                }
                if (stateFlow != null) {
                    stateFlow.currentReflectionSize = progress;
                }
                kotlin.jvm.functions.Function0<kotlin.Unit> recomputeCallback = fragment.onBgClear;
                if (recomputeCallback != null) {
                    recomputeCallback.invoke();
                }
                return;
            }
            case 3: {
                ShadowMenuFragment fragment = (ShadowMenuFragment) this.target;
                // The width is written before onChangeListener runs, so the listener sees the new
                // value; the returned Unit is ignored.
                fragment.shadowParams.setLateralWidth(progress);
                kotlin.jvm.functions.Function0<kotlin.Unit> recomputeCallback2 = fragment.onChangeListener;
                if (recomputeCallback2 != null) {
                    kotlin.Unit invoke = recomputeCallback2.invoke();
                }
                return;
            }
            default: {
                AdjustRGBView view = (AdjustRGBView) this.target;
                // While the view is locked, red changes are discarded, not queued for later.
                if (!view.getMLock()) {
                    AdjustRGBView.OnAdjustListener callback = view.listener;
                    if (callback != null) {
                        callback.onRedChanged(progress);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onItemSelected(int position) {
        // position indexes the history list, so an out-of-range position throws from get before
        // anything is changed.
        TrendsSearchActivity activity = (TrendsSearchActivity) this.target;
        ((ActivityTrendsSearchBinding) activity.getBinding()).searchInfo.setText(activity.getHistoryList().get(position));
        ((ActivityTrendsSearchBinding) activity.getBinding()).searchInfo.setSelection((((ActivityTrendsSearchBinding) activity.getBinding()).searchInfo.getText().length()));
        // Resets paging before loading, so results for the new keyword start at the first page.
        activity.setPageNumber(1);
        // The stored keyword is a trimmed copy: text "  cat " is kept in the box but searched as
        // "cat".
        activity.setSearchKeyword(kotlin.text.StringsKt.trim(((ActivityTrendsSearchBinding) activity.getBinding()).searchInfo.getText().toString()).toString());
        BarUtils.hideKeyboard(activity);
        // Community-tag pages search by the stored keyword; other pages reload trends.
        if (activity.isCommunityTag()) {
            activity.loadSearchResults(activity.getSearchKeyword());
        } else {
            activity.loadTrends();
        }
    }

    /** Kind 7: a tapped history tag in TrendsSearchActivity is searched like a selected one. */
    @Override
    public void onTagClick(int position) {
        // Taps under any kind other than 7 do nothing.
        switch (this.kind) {
            case 7:
                onItemSelected(position);
                break;
        }
    }

    @Override
    public void onDateSelected(Date date) {
        BackgroundTasksActivity.TaskDialog dialog = (BackgroundTasksActivity.TaskDialog) this.target;
        // The pattern gives eight digits, year, month, day, with no separators, using the default
        // locale and time zone.
        String format = new SimpleDateFormat("yyyyMMdd").format(date);
        dialog.setSelected(format);
    }

    /**
     * Only opens a confirmation dialog and always returns true; saving happens in the confirm
     * listener. Title text and size are applied only when title exists.
     */
    @Override
    public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter sweetAdapter, View view, int position) {
        switch (this.kind) {
            case 5: {
                Preview3Activity activity = (Preview3Activity) this.target;
                AlertParams sweetDialog = new AlertParams();
                // Resolved from the dimension resource on every long press.
                float titleSize = ResourceUtils.getAppDimension(R.dimen.x36);
                AlertParams.StringData title = sweetDialog.title;
                if (title != null) {
                    title.str = "是否保存图片";
                }
                if (title != null) {
                    title.fontSize = titleSize;
                }
                // The confirm listener captures position, view and adapter, so a confirmed save
                // acts on the item that was long-pressed.
                PreviewOptionClickListener listener = new PreviewOptionClickListener(position, view, sweetAdapter, activity);
                sweetDialog.positiveText = "确定";
                sweetDialog.positiveListener = listener;
                // A new dialog is built for each long press and shown through the activity's
                // support fragment manager.
                MessageDialog sweetDialogFragment = new MessageDialog<>();
                sweetDialogFragment.params = sweetDialog;
                androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                sweetDialogFragment.showDialog(supportFragmentManager);
                return true;
            }
            // Any kind other than 5 treats target as a Preview4Activity.
            default: {
                Preview4Activity activity = (Preview4Activity) this.target;
                AlertParams sweetDialog2 = new AlertParams();
                float titleSize = ResourceUtils.getAppDimension(R.dimen.x36);
                AlertParams.StringData title = sweetDialog2.title;
                if (title != null) {
                    title.str = "是否保存图片";
                }
                if (title != null) {
                    title.fontSize = titleSize;
                }
                PreviewOptionClickListener2 listener2 = new PreviewOptionClickListener2(activity, sweetAdapter, position, view, 0);
                sweetDialog2.positiveText = "确定";
                sweetDialog2.positiveListener = listener2;
                MessageDialog customDialog = new MessageDialog<>();
                customDialog.params = sweetDialog2;
                androidx.fragment.app.FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                customDialog.showDialog(supportFragmentManager2);
                return true;
            }
        }
    }

    /**
     * Piecewise curve: at or above d it returns (a*x + b)^gamma, below d it is linear, x*c. With
     * gamma=2, a=1, b=0, c=3, d=1: invoke(2)=4, invoke(0.5)=1.5.
     */
    @Override
    public double invoke(double x) {
        androidx.compose.ui.graphics.colorspace.TransferParameters function = (androidx.compose.ui.graphics.colorspace.TransferParameters) this.target;
        // x equal to d takes the power branch, since the test is >=.
        return (x >= function.getD()) ? Math.pow(function.getA() * x + function.getB(), function.getGamma()) : (x * function.getC());
    }

    /**
     * The kind and target pairing is not checked here; a mismatch only fails when the first
     * callback casts target.
     */
    public OverlayContext(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
