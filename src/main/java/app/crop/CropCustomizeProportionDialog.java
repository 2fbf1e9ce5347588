/*
 * A dialog for entering a custom crop width and height; init wires the cancel, confirm and
 * customize controls. ProportionAdapter renders preset "width,height" strings, and
 * ProportionPickListener copies a picked preset into the two edit fields and closes its popup.
 * selectListener holds an optional ProportionSelectListener that takes width and height as
 * strings.
 */
package app.crop;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import app.photo.adjust.ClickHandler;
import app.ui.listeners.ClickDispatcher3;
import app.ui.listeners.ClickDispatcher;
import com.milaren.asp.databinding.DialogCropCustomizeProportionBinding;
import dialog.BaseBindingDialog;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.text.StringsKt;

public final class CropCustomizeProportionDialog extends BaseBindingDialog<DialogCropCustomizeProportionBinding> {
    public static final int DEFAULT_TYPE = 0;
    public final CropCustomizeProportionDialog.ProportionAdapter adapter5 = new CropCustomizeProportionDialog.ProportionAdapter();

    public CropCustomizeProportionDialog.ProportionSelectListener selectListener;

    @Override
    public final int getTheme() {
        return R.style.num_dialog_style;
    }

    @Override
    public final void init() {
        getBinding().tvCancel.setOnClickListener(new ClickHandler(1, this));
        getBinding().tvDetermine.setOnClickListener(new ClickDispatcher3(7, this));
        getBinding().llCustomize.setOnClickListener(new ClickDispatcher(11, this));
    }

    public static final class ProportionAdapter extends BaseQuickAdapter {
        public ProportionAdapter() {
            super(R.layout.dialog_crop_customize_proportion_item, null);
        }

        // Items are stored as "width,height"
        @Override
        public final void convert(BaseViewHolder helper, Object item) {
            // Splitting "16,9" gives ["16","9"]. A limit of 0 keeps every piece, so anything after
            // the second piece is not shown. An item with no comma has only one part, and
            // parts.get(1) throws IndexOutOfBoundsException.
            List parts = StringsKt.split((String) item, new String[]{","}, false, 0);
            helper.setText(R.id.tv_name, "宽: " + ((String) parts.get(0)) + "  高: " + ((String) parts.get(1)));
        }
    }

    public interface ProportionSelectListener {
        void onSizeSelected(String width, String height);
    }
}
