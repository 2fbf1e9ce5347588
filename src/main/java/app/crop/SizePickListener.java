/*
 * Handles a tap on a preset in the size popup, copying the item's width and height parts into the
 * size dialog's fields and closing the popup.
 */
package app.crop;

import android.view.View;
import android.widget.PopupWindow;

import com.milaren.asp.databinding.DialogCropCustomizeSizeBinding;

import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.text.StringsKt;

public final class SizePickListener implements OnItemClickListener {
    public final CropCustomizeSizeDialog.SizeAdapter adapter;
    public final CropCustomizeSizeDialog dialog;
    public final ObjectRef popupWindow;

    public SizePickListener(CropCustomizeSizeDialog.SizeAdapter sizeAdapter, CropCustomizeSizeDialog cropCustomizeSizeDialog, ObjectRef popupWindow) {
        this.adapter = sizeAdapter;
        this.dialog = cropCustomizeSizeDialog;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter itemAdapter, View view, int i) {
        BaseQuickAdapter adapter = this.adapter;
        CropCustomizeSizeDialog sizeDialog = this.dialog;
        ObjectRef mPopupWindow = this.popupWindow;
        Object item = adapter.getItem(i);
        // These setText calls fire the dialog's watchers. With ratioLocked on and edtHeight
        // focused, the height watcher recomputes the width from the preset height, replacing the
        // preset width. With edtWidth focused, the preset height is written second, so it wins.
        List parts = StringsKt.split((CharSequence) item, new String[]{","}, false, 0);
        ((DialogCropCustomizeSizeBinding) sizeDialog.getBinding()).edtWidth.setText((CharSequence) parts.get(0));
        ((DialogCropCustomizeSizeBinding) sizeDialog.getBinding()).edtHeight.setText((CharSequence) parts.get(1));
        ((PopupWindow) mPopupWindow.element).dismiss();
    }
}
