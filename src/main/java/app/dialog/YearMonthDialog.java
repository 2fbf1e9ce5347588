/*
 * Bottom dialog with two wheels for picking a year and a month, both starting at the current date.
 * The constructor builds the fixed year and month lists and reads the current year and month once.
 * init loads both lists into their wheels with the same styling and wires cancel and confirm to
 * click dispatchers.
 */
package app.dialog;

import com.easy.core.widget.wheel.WheelView;
import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogYearsSelectorBinding;

import app.callback.ValueCallback;
import app.click2.DispatchClickListener;
import app.featureusage.ColorUtil;
import app.screen.DateUtils;
import app.screen.ResourceUtils;
import dialog.BaseBindingDialog;

import java.util.ArrayList;

public final class YearMonthDialog extends BaseBindingDialog<DialogYearsSelectorBinding> {
    public ValueCallback<String> onSelectListener;
    /**
     * Years as text from 2023 to 2073 inclusive, 51 entries.
     */
    public final ArrayList<String> years;
    /**
     * Month numbers 1 to 12 as text, without leading zeros.
     */
    public final ArrayList<String> months;
    public final String currentYear;
    public final String currentMonth;

    public YearMonthDialog() {
        ArrayList<String> yearList = new ArrayList<>();
        int counter = 0;

        int offset;
        do {
            offset = counter++;
            yearList.add(String.valueOf(offset + 2023));
        } while(offset + 2023 < 2073);

        this.years = yearList;
        ArrayList<String> monthList = new ArrayList<>();
        counter = 0;

        int month;
        do {
            month = counter++;
            monthList.add(String.valueOf(month + 1));
        } while(month + 1 < 12);

        this.months = monthList;
        app.screen.DateUtils dateUtils = DateUtils.instance;
        // Read once when the dialog is built, so a dialog kept across a month or year change still
        // starts at the old date.
        this.currentYear = DateUtils.formatCurrentTime(dateUtils, "yyyy");
        this.currentMonth = DateUtils.formatCurrentTime(dateUtils, "MM");
    }

    @Override
    public final void init() {
        // Needs an exact text match; a current year outside 2023 to 2073 gives -1, which is passed
        // to the wheel unchanged.
        int index = this.years.indexOf(this.currentYear);
        WheelView selector = this.getBinding().wvYear;
        selector.setItems(this.years);
        selector.setSelectedIndex(index);
        this.getBinding().wvYear.setTextColors(ColorUtil.getResourceColor(R.color.num_color_wheel_normal), ResourceUtils.getAppColor(R.color.num_color_wheel_selected));
        this.getBinding().wvYear.setTextSize(17.0F);
        this.getBinding().wvYear.setUseWeight(true);
        this.getBinding().wvYear.setDividerColor(ColorUtil.getResourceColor(R.color.num_color_wheel_divider));
        this.getBinding().wvYear.setVisibleItemCount(5);
        this.getBinding().wvYear.setCycleDisable(true);
        WheelView wheel = this.getBinding().wvYear;
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.offset = 0.1F;
        dividerConfig.color = ResourceUtils.getAppColor(R.color.num_color_text_gray);
        dividerConfig.length = 100;
        dividerConfig.offset = 0.0F;
        // Divider thickness is the x1 dimension truncated to whole pixels.
        dividerConfig.thickness = (int) ResourceUtils.getAppDimension(R.dimen.x1);
        wheel.setDividerConfig(dividerConfig);
        index = ((DialogYearsSelectorBinding)this.getBinding()).wvYear.getSelectedIndex();

        // "MM" is zero-padded but the list is not, so the value is parsed and turned back into
        // text: "03" becomes 3, then "3", which matches the list.
        int monthIndex = this.months.indexOf(String.valueOf(Integer.parseInt(this.currentMonth)));
        selector = ((DialogYearsSelectorBinding)this.getBinding()).wvMoon;
        selector.setItems(this.months);
        selector.setSelectedIndex(monthIndex);
        ((DialogYearsSelectorBinding)this.getBinding()).wvMoon.setTextColors(ColorUtil.getResourceColor(R.color.num_color_wheel_normal), ResourceUtils.getAppColor(R.color.num_color_wheel_selected));
        ((DialogYearsSelectorBinding)this.getBinding()).wvMoon.setTextSize(17.0F);
        ((DialogYearsSelectorBinding)this.getBinding()).wvMoon.setUseWeight(true);
        ((DialogYearsSelectorBinding)this.getBinding()).wvMoon.setDividerColor(ColorUtil.getResourceColor(R.color.num_color_wheel_divider));
        ((DialogYearsSelectorBinding)this.getBinding()).wvMoon.setVisibleItemCount(5);
        ((DialogYearsSelectorBinding)this.getBinding()).wvMoon.setCycleDisable(true);
        wheel = ((DialogYearsSelectorBinding)this.getBinding()).wvMoon;
        dividerConfig = new WheelView.DividerConfig();
        dividerConfig.offset = 0.1F;
        dividerConfig.color = ResourceUtils.getAppColor(R.color.num_color_text_gray);
        dividerConfig.length = 100;
        // As on the year wheel, this 0 replaces the 0.1 set just above.
        dividerConfig.offset = 0.0F;
        dividerConfig.thickness = (int) ResourceUtils.getAppDimension(R.dimen.x1);
        wheel.setDividerConfig(dividerConfig);
        monthIndex = ((DialogYearsSelectorBinding)this.getBinding()).wvMoon.getSelectedIndex();
        ((DialogYearsSelectorBinding)this.getBinding()).tvCancel.setOnClickListener(new ClickDispatcher(10, this));
        ((DialogYearsSelectorBinding)this.getBinding()).tvDefine.setOnClickListener(new DispatchClickListener(10, this));
    }

    @Override
    public final int getGravity() {
        return 80;
    }
}
