/*
 * Long-press handler for an image in the preview list: it shows a confirmation asking whether to
 * save the image and, on the positive button, hands the activity, image item and view holder to
 * SaveImageClickListener. Returning true marks the long press as consumed, so no ordinary click is
 * delivered after it.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.ui.index.PreviewActivity;
import com.milaren.asp.ui.index.SaveImageClickListener;
import dialog.AlertParams;
import dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLongClickListener implements View.OnLongClickListener {
    public final PreviewActivity activity;
    public final String item;
    public final BaseViewHolder holder;

    public ImageLongClickListener(PreviewActivity previewActivity, String item, BaseViewHolder baseViewHolder) {
        this.activity = previewActivity;
        this.item = item;
        this.holder = baseViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        PreviewActivity previewActivity = this.activity;
        // The three captured values are checked for null before any dialog is built, because all
        // of them are passed on to the save listener.
        Intrinsics.checkNotNullParameter(previewActivity, "this$0");
        String item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        BaseViewHolder baseViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
        AlertParams alertParams = new AlertParams();
        AlertParams.StringData stringData = alertParams.message;
        // Only the message and the positive button are configured; these params get no title and
        // no negative button.
        stringData.str = "是否保存图片";
        SaveImageClickListener saveImageClickListener = new SaveImageClickListener(previewActivity, item, baseViewHolder);
        alertParams.positiveText = "确定";
        alertParams.positiveListener = saveImageClickListener;
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.params = alertParams;
        FragmentManager supportFragmentManager = previewActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        messageDialog.showDialog(supportFragmentManager);
        return true;
    }
}
