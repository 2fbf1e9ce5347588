/*
 * Offers to save a preview image on long press. For items not flagged as video, it shows a
 * confirmation dialog whose confirm button is wired to SaveImageDialogClickListener, sharing the
 * same activity, URL reference and row holder.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.bean.ProductImage;
import com.milaren.asp.ui.index.Preview3Activity;
import dialog.AlertParams;
import dialog.MessageDialog;

import kotlin.jvm.internal.Ref;

public final class ImageLongPressListener implements View.OnLongClickListener {
    public final ProductImage item;
    public final Preview3Activity activity;
    public final Ref.ObjectRef url;
    public final BaseViewHolder holder;

    public ImageLongPressListener(ProductImage item, Preview3Activity activity, Ref.ObjectRef url, BaseViewHolder holder) {
        this.item = item;
        this.activity = activity;
        this.url = url;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled;
        // Videos cannot be saved as images
        if (!item.getVideoFlag().equals("1")) {
            AlertParams params = new AlertParams();
            params.message.text = "是否保存图片";
            SaveImageDialogClickListener listener = new SaveImageDialogClickListener(activity, url, holder);
            params.positiveText = "确定";
            params.positiveListener = listener;
            MessageDialog messageDialog = new MessageDialog<>();
            messageDialog.params = params;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            messageDialog.showDialog(supportFragmentManager);
            // Returning true consumes the long press. For video items, false lets the event
            // continue to other handlers.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
