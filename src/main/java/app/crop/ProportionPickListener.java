/*
 * Handles a tap on a preset in the proportion popup. It splits the adapter item at the comma,
 * writes the first part into the dialog's width field and the second into its height field, then
 * closes the popup.
 */
package app.crop;

import android.view.View;
import android.widget.PopupWindow;

import com.milaren.asp.databinding.DialogCropCustomizeProportionBinding;

import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.text.StringsKt;

public final class ProportionPickListener implements OnItemClickListener {
    public final CropCustomizeProportionDialog.ProportionAdapter adapter;
    public final CropCustomizeProportionDialog dialog;
    /**
     * A Kotlin ObjectRef wrapper, so the popup can be created after this listener. Its element
     * must hold a PopupWindow by the first tap, or the dismiss call throws NullPointerException.
     */
    public final ObjectRef popupWindow;

    public ProportionPickListener(CropCustomizeProportionDialog.ProportionAdapter proportionAdapter, CropCustomizeProportionDialog cropCustomizeProportionDialog, ObjectRef popupWindow) {
        this.adapter = proportionAdapter;
        this.dialog = cropCustomizeProportionDialog;
        this.popupWindow = popupWindow;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter itemAdapter, View view, int i) {
        BaseQuickAdapter adapter = this.adapter;
        CropCustomizeProportionDialog proportionDialog = this.dialog;
        ObjectRef mPopupWindow = this.popupWindow;
        // Reads from the stored adapter, not the itemAdapter argument. Tapping "4,3" sets width to
        // "4" and height to "3".
        Object item = adapter.getItem(i);
        List parts = StringsKt.split((CharSequence) item, new String[]{","}, false, 0);
        ((DialogCropCustomizeProportionBinding) proportionDialog.getBinding()).edtWidth.setText((CharSequence) parts.get(0));
        ((DialogCropCustomizeProportionBinding) proportionDialog.getBinding()).edtHeight.setText((CharSequence) parts.get(1));
        ((PopupWindow) mPopupWindow.element).dismiss();
    }
}
