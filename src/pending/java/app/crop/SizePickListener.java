package app.crop;

import android.view.View;
import android.widget.PopupWindow;

import com.milaren.asp.databinding.DialogCropCustomizeSizeBinding;

import java.util.List;

import kq.ObjectRef;

import ne.ItemAdapter;

import qe.ClickListener;

import app.text.util.StringsKt;

/**
 * Preset size picker item click. It fills width and height from a "width,height" item and
 * dismisses the popup.
 */
public final class SizePickListener implements ClickListener {
    public final CropCustomizeSizeDialog.SizeAdapter adapter;
    public final CropCustomizeSizeDialog dialog;
    public final ObjectRef popupWindow;

    public SizePickListener(CropCustomizeSizeDialog.SizeAdapter sizeAdapter, CropCustomizeSizeDialog cropCustomizeSizeDialog, ObjectRef objectRef) {
        this.adapter = sizeAdapter;
        this.dialog = cropCustomizeSizeDialog;
        this.popupWindow = objectRef;
    }

    @Override
    public final void onItemClick(ItemAdapter itemAdapter, View view, int i) {
        ItemAdapter adapter = this.adapter;
        CropCustomizeSizeDialog sizeDialog = this.dialog;
        ObjectRef mPopupWindow = this.popupWindow;
        Object item = adapter.getItem(i);
        // The item needs at least one comma, otherwise parts.get(1) throws.
        List parts = StringsKt.n1((CharSequence) item, new String[]{","});
        ((DialogCropCustomizeSizeBinding) sizeDialog.getBinding()).edtWidth.setText((CharSequence) parts.get(0));
        ((DialogCropCustomizeSizeBinding) sizeDialog.getBinding()).edtHeight.setText((CharSequence) parts.get(1));
        ((PopupWindow) mPopupWindow.element).dismiss();
    }
}
