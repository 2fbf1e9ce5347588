/*
 * Dialog that embeds a year-month-day wheel picker inside its ll_container view and wires the
 * start, end, cancel and confirm views to click dispatchers. The picker is created and shown
 * during init. Each date chosen is forwarded to a DatePickerCallback bound to this dialog, and
 * formatDate renders dates as year-month-day text.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogSelectTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.featureusage.ColorUtil;
import app.ui.click.ClickDispatcher2;
import dialog.BaseBindingDialog;
import dialog.ClickHandler;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

public final class SelectTimeDialog extends BaseBindingDialog<DialogSelectTimeBinding> {
    public String startTime = "";
    public String endTime = "";
    public ViewGroup container;
    public int selectedIndex;
    public TimePickerView picker;

    @Override
    public final void init() {
        View inflate = this.rootView;
        this.container = inflate.findViewById(R.id.ll_container);
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        // The selectable range runs from the first day of the year set here up to the current
        // moment. Calendar months are zero-based, so 0 is January. The current Calendar serves as
        // both the upper bound and the initial date.
        instance2.set(2013, 0, 1);
        FragmentActivity host = requireActivity();
        DatePickerCallback datePickerCallback = new DatePickerCallback(this, 0);
        PickerOptions pickerConfig = new PickerOptions(2);
        pickerConfig.context = host;
        // Every picked date goes to DatePickerCallback, which was created with this dialog and
        // code 0.
        pickerConfig.timeSelectListener = (date, v) -> datePickerCallback.onDateSelected(date);
        pickerConfig.layoutRes = R.layout.pickerview_custom_lunar;
        // Only year, month and day are shown
        pickerConfig.type = new boolean[]{true, true, true, false, false, false};
        pickerConfig.label_year = "";
        pickerConfig.label_month = "";
        pickerConfig.label_day = "";
        pickerConfig.label_hours = "";
        pickerConfig.label_minutes = "";
        pickerConfig.label_seconds = "";
        pickerConfig.dividerColor = -12303292;
        pickerConfig.textSizeContent = 20;
        pickerConfig.startDate = instance2;
        pickerConfig.endDate = instance;
        pickerConfig.date = instance;
        // The picker is attached to container, which init looks up in rootView, so rootView must
        // already be inflated when init runs.
        pickerConfig.decorView = this.container;
        pickerConfig.textColorCenter = ColorUtil.getResourceColor(R.color.black);
        pickerConfig.isCenterLabel = false;
        TimePickerView pickerDialog = new TimePickerView(pickerConfig);
        this.picker = pickerDialog;
        pickerDialog.setCancelable(false);
        BasePickerView pickerDialog2 = this.picker;
        if (pickerDialog2 != null) {
            pickerDialog2.show();
        }
        getBinding().tvStartTime.setOnClickListener(new ClickHandler(7, this));
        getBinding().tvEndTime.setOnClickListener(new app.ui.click.ClickDispatcher(5, this));
        getBinding().tvCancel.setOnClickListener(new ClickDispatcher2(7, this));
        getBinding().tvDefine.setOnClickListener(new ClickDispatcher(5, this));
    }

    public final String formatDate(Date date) {
        // Uses the default locale and time zone and zero-pads month and day. For example, the
        // ninth day of the third month prints as yyyy-03-09 with the four-digit year in front.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return format;
    }

    @Override
    public final int getGravity() {
        // 80 is Gravity.BOTTOM, so the dialog is anchored to the bottom of the screen.
        return 80;
    }

}
