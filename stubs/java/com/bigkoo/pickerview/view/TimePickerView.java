// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview), not served by the registry.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time wheel picker: one wheel per field enabled in PickerOptions.type (year, month, day,
 * hour, minute, second), limited to startDate..endDate, opening on PickerOptions.date. The
 * layout's own WheelViews (ids year..second) are used when it has them, else the wheels are built
 * here. returnData() (also the submit button) tells timeSelectListener the chosen date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final WheelView[] wheels = new WheelView[6];
    /** First value each wheel lists (years from the start year, months from 1, others from 0/1). */
    private final int[] firstValue = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        Context context = options.context != null ? options.context
                : options.decorView != null ? options.decorView.getContext() : null;
        options.context = context;
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2100);
        View root = options.layoutRes != 0 ? LayoutInflater.from(context).inflate(options.layoutRes, null, false) : null;
        LinearLayout row = null;
        for (int i = 0; i < 6; i++) {
            View found = root == null ? null : root.findViewById(IDS[i]);
            WheelView wheel = found instanceof WheelView ? (WheelView) found : null;
            if (wheel == null) {
                if (row == null) {
                    row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                }
                wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setDividerColor(options.dividerColor);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> {
                if (field == 0 || field == 1) {
                    fillDays(wheels[2].getCurrentItem() + firstValue[2]);
                }
            });
            wheels[i] = wheel;
        }
        contentView = buildContent(context, root, row);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), options.label_year, date.get(Calendar.YEAR));
        fill(1, 1, 12, options.label_month, date.get(Calendar.MONTH) + 1);
        fill(3, 0, 23, options.label_hours, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, options.label_minutes, date.get(Calendar.MINUTE));
        fill(5, 0, 59, options.label_seconds, date.get(Calendar.SECOND));
        fillDays(date.get(Calendar.DAY_OF_MONTH));
    }

    /** The picked date, clamped to startDate..endDate. */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            int value = wheels[i].getCurrentItem() + firstValue[i];
            c.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        if (c.before(start)) {
            return start.getTime();
        }
        return c.after(end) ? end.getTime() : c.getTime();
    }

    /** Tells the select listener the picked date. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), contentView);
        }
    }

    private View buildContent(Context context, View root, LinearLayout row) {
        View submit = root == null ? null : root.findViewById(R.id.btnSubmit);
        View cancel = root == null ? null : root.findViewById(R.id.btnCancel);
        View title = root == null ? null : root.findViewById(R.id.tvTitle);
        if (title instanceof TextView) {
            ((TextView) title).setText(mPickerOptions.textContentTitle);
        }
        if (row == null && root != null) {
            bindButtons(submit, cancel);
            return root;
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        if (submit == null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancelText = new TextView(context);
            cancelText.setText(android.R.string.cancel);
            TextView titleText = new TextView(context);
            titleText.setText(mPickerOptions.textContentTitle);
            titleText.setGravity(Gravity.CENTER);
            TextView okText = new TextView(context);
            okText.setText(android.R.string.ok);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            cancelText.setPadding(pad, pad, pad, pad);
            okText.setPadding(pad, pad, pad, pad);
            bar.addView(cancelText);
            bar.addView(titleText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(okText);
            column.addView(bar);
            submit = okText;
            cancel = cancelText;
        }
        if (root != null) {
            column.addView(root);
        }
        column.addView(row);
        bindButtons(submit, cancel);
        return column;
    }

    private void bindButtons(View submit, View cancel) {
        if (submit != null) {
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
    }

    private void fillDays(int selectedDay) {
        int year = wheels[0].getCurrentItem() + firstValue[0];
        int month = wheels[1].getCurrentItem() + firstValue[1];
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, 1, max, mPickerOptions.label_day, Math.min(selectedDay, max));
    }

    private void fill(int wheel, int from, int to, String label, int selected) {
        List<String> items = new ArrayList<>();
        String suffix = label == null ? "" : label;
        for (int v = from; v <= to; v++) {
            items.add(v + suffix);
        }
        firstValue[wheel] = from;
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(items));
        wheels[wheel].setCurrentItem(Math.max(0, Math.min(to, selected) - from));
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }
}
