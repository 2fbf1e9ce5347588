/*
 * The meaning of the two Object fields depends on type. 0 pairs a category adapter with a loader
 * function. 1 pairs the cutout screen with a path reference. 2 pairs the chat screen with a card
 * key. 3 pairs the result screen with a card. 4 pairs a popup with the background-tasks screen. 5
 * pairs a product with the trends screen. Every other value pairs the material fragment with a
 * popup. onClick casts the fields according to type, so a constructor call must supply the pair
 * its type expects, or the click throws ClassCastException.
 */
package ixlalor;

import app.adapter.BaseItemAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.milaren.asp.R;
import ui.base.BaseViewBindingActivity;

import category.CategoryAdapter;

import com.milaren.asp.bean.ProductInfo;
import com.milaren.asp.databinding.ActivityCutoutBinding;
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;
import com.milaren.asp.ui.cutout.CutoutActivity;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.solvoRia.SolvoRiaResultActivity;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import com.milaren.asp.ui.index.TrendsDetailActivity;
import com.milaren.asp.view.ZoomImageView;

import dialog.BaseDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.material.MaterialLibraryFragment;
import app.material.WearHistoryActions;

import media.BitmapLoader;

import app.ui.listeners.CreateTimeSortCallback;

import text.TextUtil;

import app.screen.ToastUtil;

import java.util.ArrayList;

// Shared click listener; type selects which screen's action runs
public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    /**
     * First payload, cast in onClick according to type; see the pairs listed for each case.
     */
    public final Object first;
    /**
     * Second payload, also cast by type; for types 4 and 5 this is the activity rather than the
     * first field.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        int type = this.type;
        WearHistoryActions actions = null;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    CategoryAdapter adapter = (CategoryAdapter) first;
                    Function0 loadFirstCategory = (Function0) second;
                    // The header's own click listener is removed before the load runs, so repeated
                    // taps on the header do not start more loads.
                    int defaultValue = IxlaLorModelActivity.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    View header = adapter.headerView;
                    if (header != null) {
                        header.setOnClickListener(null);
                    }
                    loadFirstCategory.invoke();
                    return;
                }
            case 1:
                {
                    BaseViewBindingActivity cutoutActivity = (CutoutActivity) first;
                    Ref.ObjectRef path = (Ref.ObjectRef) second;
                    int defaultIndex = CutoutActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(cutoutActivity, "this$0");
                    Intrinsics.checkNotNullParameter(path, "$path");
                    ((ActivityCutoutBinding) cutoutActivity.getBinding()).zivIv.reset();
                    Object pathValue = path.element;
                    // A null path element makes checkNotNull throw, so this case needs the path
                    // set before the click.
                    Intrinsics.checkNotNull(pathValue);
                    // The loaded bitmap is copied as a mutable ARGB_8888 bitmap, so later edits on
                    // the view do not touch the decoded original.
                    Bitmap bitmap = BitmapLoader.loadBitmapUpright((String) pathValue).copy(Bitmap.Config.ARGB_8888, true);
                    ZoomImageView zivIv = ((ActivityCutoutBinding) cutoutActivity.getBinding()).zivIv;
                    Intrinsics.checkNotNull(bitmap);
                    zivIv.setImageBitmap(bitmap);
                    ((ActivityCutoutBinding) cutoutActivity.getBinding()).zivIv.invalidate();
                    ((ActivityCutoutBinding) cutoutActivity.getBinding()).sbvEdgeSize.setCurrentValue(0);
                    return;
                }
            case 2:
                {
                    AIChatActivity activity = (AIChatActivity) first;
                    String key = (String) second;
                    String defaultKey = AIChatActivity.defaultKey;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(key, "$title");
                    AIChatActivity.ResultState state = activity.states.get(key);
                    // The key is ignored when it has no state, or when its state has neither a
                    // bitmap nor a running generation. For example, a card whose request has not
                    // started cannot be selected.
                    if (state != null && (state.bitmap != null || state.isGenerating())) {
                        // currentKey is assigned first, so the style refresh, preview and
                        // bottom-button update that follow all see the new selection.
                        activity.currentKey = key;
                        activity.refreshCardStyles();
                        activity.showResultPreview(key);
                        activity.updateBottomButtons();
                    }
                    return;
                }
            case 3:
                {
                    SolvoRiaResultActivity activity = (SolvoRiaResultActivity) first;
                    SolvoRiaResultActivity.ResultCard card = (SolvoRiaResultActivity.ResultCard) second;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(card, "$card");
                    activity.onCardClick(card);
                    return;
                }
            case 4:
                {
                    PopupWindow popupWindow = (PopupWindow) first;
                    BackgroundTasksActivity activity = (BackgroundTasksActivity) second;
                    int defaultIndex = BackgroundTasksActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The popup closes before the sort dialog opens, so only one of them is on
                    // screen at a time.
                    popupWindow.dismiss();
                    ArrayList<BackgroundTasksActivity.SortItem> list = new ArrayList<>();
                    // Both sort entries use the same creation-time label and differ only by icon
                    // and by the order string, "asc" or "desc", that CreateTimeSortCallback
                    // receives.
                    list.add(new BackgroundTasksActivity.SortItem("制作时间", R.mipmap.ic_top, "asc"));
                    list.add(new BackgroundTasksActivity.SortItem("制作时间", R.mipmap.ic_bottom, "desc"));
                    BaseDialogFragment dialog = new BackgroundTasksActivity.SortDialog(list, new CreateTimeSortCallback(activity));
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                    dialog.showDialog(fragmentManager);
                    return;
                }
            case 5:
                {
                    ProductInfo trent = (ProductInfo) first;
                    Context context = (TrendsDetailActivity) second;
                    int defaultValue = TrendsDetailActivity.defaultValue;
                    Intrinsics.checkNotNullParameter(trent, "$trentDetail");
                    Intrinsics.checkNotNullParameter(context, "this$0");
                    String phone = trent.getUserInfo().getMobile();
                    // A null number does nothing. A non-null number that fails
                    // TextUtil.isValidPhone shows a toast saying the user gave no contact details.
                    if (phone != null) {
                        if (TextUtil.isValidPhone(phone)) {
                            try {
                                // The dial action opens the dialer with the number filled in
                                // rather than placing the call. Any exception from starting it,
                                // such as no app handling it, is printed and swallowed.
                                Intent intent = new Intent("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:".concat(phone)));
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.show("该用户没有填写联系方式");
                        }
                    }
                    return;
                }
            default:
                {
                    MaterialLibraryFragment fragment = (MaterialLibraryFragment) first;
                    PopupWindow popupWindow = (PopupWindow) second;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                    // The current child page gets page type 1 only if it implements
                    // WearHistoryActions; otherwise only the label and popup change.
                    androidx.fragment.app.Fragment current = fragment.getAdapter().currentFragment;
                    if (current instanceof WearHistoryActions) {
                        actions = (WearHistoryActions) current;
                    }
                    if (actions != null) {
                        actions.setPageType(1);
                    }
                    // The type label is set to "日" to match page type 1, and then the popup is
                    // closed.
                    fragment.getBinding().tvType.setText("日");
                    popupWindow.dismiss();
                    return;
                }
        }
    }

    /**
     * The type comes between the two payloads in the argument list, so callers must pass (first,
     * type, second), not the field order.
     */
    public SwitchClickListener(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
}
