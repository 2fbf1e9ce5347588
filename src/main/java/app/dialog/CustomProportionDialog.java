/*
 * Dialog with two numeric fields prefilled from the constructor's min and max strings. Its close
 * and confirm controls are wired to dispatcher objects built with codes 4 and 1.
 * ProportionListener declares a width/height callback.
 */
package app.dialog;

import app.featureusage.MinMaxInputFilter;
import app.ui.click.ClickDispatcher2;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCustomProportionBinding;
import dialog.BaseBindingDialog;

public final class CustomProportionDialog extends BaseBindingDialog<DialogCustomProportionBinding> {
    public final String minValue;
    public final String maxValue;
    public ProportionListener listener;

    public static final int DEFAULT_FLAG = 0;

    public CustomProportionDialog(String minValue, String maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public interface ProportionListener {
        void onProportionChanged(int w, int h);
    }

    @Override
    public void init() {
        getBinding().ivClose.setOnClickListener(new ClickDispatcher2(4, this));
        getBinding().edtMin.setText(this.minValue);
        getBinding().edtMax.setText(this.maxValue);
        // Filters are attached after the prefill. Because setText runs text through a view's
        // current filters, the constructor values are shown unfiltered, while typed input passes
        // through MinMaxInputFilter built with 1 and 20.
        getBinding().edtMin.setFilters(new MinMaxInputFilter[]{new MinMaxInputFilter(1, 20)});
        getBinding().edtMax.setFilters(new MinMaxInputFilter[]{new MinMaxInputFilter(1, 20)});
        getBinding().tvDetermine.setOnClickListener(new ClickDispatcher(1, this));
    }

    @Override
    public int getWindowAnimation() {
        return R.style.animate_dialog;
    }
}
