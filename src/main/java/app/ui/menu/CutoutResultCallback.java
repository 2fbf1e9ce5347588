/*
 * Receives the outcome of a PhotoBeautyTask for a SmartHdFragment and closes the loading dialog
 * held in a shared Ref. On success in mode 1 it records a permission entry, then passes the bitmap
 * to SmartHdFragment.onResultBitmap. On failure it moves the progress listener to index 2 and
 * shows a toast for any non-empty message. An error in mode 1 replaces the loading dialog with a
 * one-button notice that the task moves to a background queue; in any other mode an error falls
 * through to onFailure.
 */
package app.ui.menu;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentManager;

import app.permission.ButtonClickListener;
import dialog.AlertParams;
import dialog.MessageDialog;
import com.milaren.asp.App;
import com.milaren.asp.bean.UsePermissions;
import com.milaren.asp.utils.qiniu.PhotoBeautyTask;
import app.dialog.LoadingTipDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.blur.ImageProcessListener;
import app.screen.ToastUtil;

public final class CutoutResultCallback implements PhotoBeautyTask.PhotoBeautyCallback {
    public final SmartHdFragment photoFragment;
    /**
     * This is a Ref so the dialog can be assigned after the callback is built. element must be set
     * before any result arrives, or the dismiss calls throw NullPointerException.
     */
    public final Ref.ObjectRef<LoadingTipDialog> dialogRef;

    @Override
    public final void onSuccess(Bitmap bitmap) {
        SmartHdFragment photoFragment2 = this.photoFragment;
        // The permission entry is added only in mode 1 and only when App.mUsePermissions exists.
        // The bitmap is delivered in every mode.
        if (photoFragment2.mode == 1) {
            UsePermissions usePermissions = App.mUsePermissions;
            if (usePermissions != null) {
                usePermissions.addPermission("0308", "1.0", "");
            }
        }
        SmartHdFragment.onResultBitmap(photoFragment2, bitmap);
        dialogRef.element.dismiss();
    }

    @Override
    public final void onFailure(String errorMessage) {
        ImageProcessListener imageProcessListener = this.photoFragment.progressListener;
        if (imageProcessListener != null) {
            imageProcessListener.onIndexChanged(2);
        }
        // Null or empty messages skip the toast, but the dialog is still dismissed.
        if (!(errorMessage == null || errorMessage.length() == 0)) {
            ToastUtil.show(errorMessage);
        }
        dialogRef.element.dismiss();
    }

    @Override
    public final void onError(String errorMessage) {
        SmartHdFragment smartHdFragment = this.photoFragment;
        if (smartHdFragment.mode == 1) {
            // The loading dialog is closed before the notice is shown. This branch returns early,
            // so onFailure's progress update and toast are skipped.
            this.dialogRef.element.dismiss();
            AlertParams alertParams = new AlertParams();
            AlertParams.StringData message = alertParams.message;
            message.str = "系统算力繁忙，任务将转入后台排队继续处理，处理进度可至【后台任务】查看";
            alertParams.negativeListener = null;
            alertParams.negativeText = "";
            // ButtonClickListener receives code 6 and this fragment; its confirm behaviour lives
            // in that class.
            ButtonClickListener buttonClickListener = new ButtonClickListener(6, smartHdFragment);
            alertParams.positiveText = "确认";
            alertParams.positiveListener = buttonClickListener;
            FragmentManager fragmentManager = smartHdFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
            MessageDialog messageDialog = new MessageDialog<>();
            messageDialog.params = alertParams;
            messageDialog.showDialog(fragmentManager);
            return;
        }
        // Outside mode 1, an error is handled the same way as a failure: progress index 2, an
        // optional toast, and dismissal.
        onFailure(errorMessage);
    }

    public CutoutResultCallback(SmartHdFragment smartHdFragment, Ref.ObjectRef<LoadingTipDialog> objectRef) {
        this.photoFragment = smartHdFragment;
        this.dialogRef = objectRef;
    }
}
