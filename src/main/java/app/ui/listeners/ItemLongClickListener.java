/*
 * Long-click handler for a Preview5Activity list item that asks for confirmation before saving. It
 * builds AlertParams with a message asking whether to save the image and a confirm button label.
 * It attaches a ConfirmClickListener bound to the activity, the item text and the view holder,
 * then shows a MessageDialog through the activity's fragment manager. Nothing is saved here; that
 * happens only if the user presses confirm.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import dialog.AlertParams;
import dialog.MessageDialog;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.ui.index.ConfirmClickListener;
import com.milaren.asp.ui.index.Preview5Activity;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Preview5Activity activity;
    public final String itemText;
    public final BaseViewHolder holder;

    public ItemLongClickListener(Preview5Activity activity, String itemText, BaseViewHolder holder) {
        this.activity = activity;
        this.itemText = itemText;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Preview5Activity this$0 = this.activity;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        String item = this.itemText;

        Intrinsics.checkNotNullParameter(item, "$item");

        BaseViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(holder, "$holder");

        AlertParams alertParams = new AlertParams();
        {
            AlertParams.StringData stringData = alertParams.message;
            stringData.getClass();
            stringData.str = "是否保存图片";

            // The item text and holder are forwarded so the confirm step works on the same row
            // that was long-pressed.
            ConfirmClickListener listener = new ConfirmClickListener(this$0, item, holder);
            alertParams.positiveText = "确定";
            alertParams.positiveListener = listener;
        }
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.params = alertParams;
        FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

        messageDialog.showDialog(supportFragmentManager);
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
