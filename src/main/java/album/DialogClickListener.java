/*
 * Handles taps for five unrelated screens, choosing the action by kind. Kind 0 reports a tapped
 * album folder to the AlbumFolderAdapter callback, closing its popup first. Kind 1 retries an
 * image in AIChatActivity, and kind 2 closes a popup and opens a day, month or year option dialog.
 * Kind 3 passes a model item to its adapter's onSelect. Any other kind sets page type 2 on the
 * current wear history page, labels the type as 月 and closes the popup.
 */
package album;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.Fragment;

import app.blur.AdjustFragment;
import app.material.MaterialLibraryFragment;
import app.material.WearHistoryActions;
import app.ui.listeners.FilterTypeCallback;
import dialog.BaseDialogFragment;

import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.index.BackgroundTasksActivity;

import java.util.ArrayList;

import album3.MediaAlbum;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object ref0;
    public final Object ref1;

    /**
     * Takes kind as the middle argument, unlike the field order; ref0 and ref1 are cast per
     * branch, so they must match the kind or onClick throws ClassCastException.
     */
    public DialogClickListener(Object ref0, int kind, Object ref1) {
        this.kind = kind;
        this.ref0 = ref0;
        this.ref1 = ref1;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                AlbumFolderAdapter adapter = (AlbumFolderAdapter) ref0;
                MediaAlbum folder = (MediaAlbum) ref1;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // callback must be set before a folder is tapped: with it null the popup stays
                // open and checkNotNull below throws NullPointerException.
                if (adapter.callback != null) {
                    adapter.dismissPopup();
                }
                AlbumFolderAdapter.Callback callback = adapter.callback;
                Intrinsics.checkNotNull(callback);
                // The folder's own photo list reference is passed on together with its title.
                callback.onFolderSelected(folder.title, folder.photos);
            }
            case 1 -> {
                AIChatActivity this$0 = (AIChatActivity) ref0;
                String title = (String) ref1;
                String defaultKey = AIChatActivity.defaultKey;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                this$0.retryImage(title);
            }
            case 2 -> {
                PopupWindow popupWindow = (PopupWindow) ref0;
                BackgroundTasksActivity activity = (BackgroundTasksActivity) ref1;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                popupWindow.dismiss();
                // Three options are built on each tap, each with a label, 0 and a key of day,
                // month or year; the popup is dismissed before the dialog is shown on the
                // activity's fragment manager.
                ArrayList<BackgroundTasksActivity.Option> arrayList = new ArrayList<>();
                arrayList.add(new BackgroundTasksActivity.Option("日", 0, "day"));
                arrayList.add(new BackgroundTasksActivity.Option("月", 0, "month"));
                arrayList.add(new BackgroundTasksActivity.Option("年", 0, "year"));
                BaseDialogFragment optionDialog = new BackgroundTasksActivity.OptionDialog(arrayList, new FilterTypeCallback(activity));
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                optionDialog.showDialog(supportFragmentManager);
            }
            case 3 -> {
                AdjustFragment.ModelAdapter adapter = (AdjustFragment.ModelAdapter) ref0;
                AdjustFragment.ModelItem item = (AdjustFragment.ModelItem) ref1;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 function1 = adapter.onSelect;
                // onSelect is optional; with none set the tap does nothing.
                if (function1 != null) {
                    function1.invoke(item);
                }
            }
            default -> {
                MaterialLibraryFragment fragment = (MaterialLibraryFragment) ref0;
                PopupWindow popupWindow2 = (PopupWindow) ref1;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                Fragment currentFragment = fragment.getAdapter().currentFragment;
                WearHistoryActions wearHistoryFragment = null;
                // Only a current page that implements WearHistoryActions gets the page type; the
                // label change and popup dismissal happen either way, even when currentFragment is
                // null.
                if (currentFragment instanceof WearHistoryActions) {
                    wearHistoryFragment = (WearHistoryActions) currentFragment;
                }

                if (wearHistoryFragment != null) {
                    wearHistoryFragment.setPageType(2);
                }
                fragment.getBinding().tvType.setText("月");
                popupWindow2.dismiss();
            }
        }
    }
}
