/*
 * Lets the user type a crop size, optionally keeping the aspect ratio of a base size. init caps
 * both fields with MinMaxInputFilter built from baseWidth and baseHeight, wires the buttons, and
 * adds two text watchers. While ratioLocked is true, each watcher rewrites the other field from
 * the one being typed. The filters capture the base sizes when init runs, so callers set them
 * before showing the dialog; the watchers read baseWidth, baseHeight and ratioLocked fresh on
 * every edit.
 */
package app.crop;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import app.ui.menu.ClickRouter;
import app.featureusage.MinMaxInputFilter;
import app.photo.adjust.ClickHandler;
import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;
import com.milaren.asp.databinding.DialogCropCustomizeSizeBinding;
import dialog.BaseBindingDialog;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.text.StringsKt;

public final class CropCustomizeSizeDialog extends BaseBindingDialog<DialogCropCustomizeSizeBinding> {
    public static final int DEFAULT_TYPE = 0;
    public final CropCustomizeSizeDialog.SizeAdapter adapter6 = new CropCustomizeSizeDialog.SizeAdapter();
    /**
     * Together with baseWidth, sets the ratio the locked watchers keep. If baseWidth is 0, the
     * float division gives infinity or NaN, and the int cast plus Math.max turn that into
     * Integer.MAX_VALUE or 1.
     */
    public int baseHeight = 0;
    public int baseWidth = 0;
    /**
     * Read on every keystroke, so toggling it takes effect on the next edit without rebuilding the
     * watchers.
     */
    public boolean ratioLocked;

    public CropCustomizeSizeDialog.SizeSelectListener selectListener;

    @Override
    public final int getTheme() {
        return R.style.num_dialog_style;
    }

    @Override
    public final void init() {
        getBinding().edtHeight.setFilters(new InputFilter[] {new MinMaxInputFilter(0, this.baseHeight)});
        getBinding().edtWidth.setFilters(new InputFilter[] {new MinMaxInputFilter(0, this.baseWidth)});
        getBinding().tvCancel.setOnClickListener(new DispatchClickListener(12, this));
        getBinding().tvDetermine.setOnClickListener(new ClickDispatcher2(12, this));
        getBinding().llCustomize.setOnClickListener(new ClickRouter(8, this));
        // While the ratio is locked, editing one side recomputes the other
        getBinding().edtWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check stops a feedback loop. Setting edtHeight below fires the height
                // watcher, but that field has no focus, so it does nothing. Only the field the
                // user is typing in drives the other.
                if (((DialogCropCustomizeSizeBinding) CropCustomizeSizeDialog.this.getBinding()).edtWidth.hasFocus()) {
                    if (ratioLocked) {
                        if (s != null && s.length() != 0) {
                            // Example with a 1080x1920 base: typing 540 gives 540 / 1080 * 1920 =
                            // 960; typing 100 gives 177.7, truncated to 177; typing 0 is raised to
                            // 1 by Math.max. Text that Float.parseFloat cannot read, such as a
                            // lone ".", throws NumberFormatException.
                            float newHeight = Float.parseFloat(s.toString()) / baseWidth * baseHeight;
                            ((DialogCropCustomizeSizeBinding) CropCustomizeSizeDialog.this.getBinding()).edtHeight.setText(String.valueOf(Math.max((int) newHeight, 1)));
                        } else {
                            ((DialogCropCustomizeSizeBinding) CropCustomizeSizeDialog.this.getBinding()).edtHeight.setText("");
                        }
                    }
                }
            }
        });
        getBinding().edtHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (((DialogCropCustomizeSizeBinding) CropCustomizeSizeDialog.this.getBinding()).edtHeight.hasFocus()) {
                    if (ratioLocked) {
                        if (s != null && s.length() != 0) {
                            // Mirrors the width case. With a 1080x1920 base, typing 960 gives 960
                            // / 1920 * 1080 = 540. An emptied field clears the width instead.
                            float newWidth = Float.parseFloat(s.toString()) / baseHeight * baseWidth;
                            ((DialogCropCustomizeSizeBinding) CropCustomizeSizeDialog.this.getBinding()).edtWidth.setText(String.valueOf(Math.max((int) newWidth, 1)));
                        } else {
                            ((DialogCropCustomizeSizeBinding) CropCustomizeSizeDialog.this.getBinding()).edtWidth.setText("");
                        }
                    }
                }
            }
        });
        getBinding().ivLocking.setOnClickListener(new ClickHandler(2, this));
    }

    public static final class SizeAdapter extends BaseQuickAdapter {
        public SizeAdapter() {
            super(R.layout.dialog_crop_customize_proportion_item, null);
        }

        // Items are stored as "width,height"
        @Override
        public final void convert(BaseViewHolder helper, Object item) {
            // Only the first two pieces are shown. An item without a comma makes parts.get(1)
            // throw IndexOutOfBoundsException.
            List parts = StringsKt.split((String) item, new String[]{","}, false, 0);
            helper.setText(R.id.tvName, "宽: " + ((String) parts.get(0)) + "  高: " + ((String) parts.get(1)));
        }
    }

    public interface SizeSelectListener {
        void onSizeSelected(String width, String height);
    }
}
