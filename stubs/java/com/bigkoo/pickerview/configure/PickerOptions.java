// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview), not served by the registry.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings of a picker, read by the picker views. A build type of 1 selects the options layout,
 * any other the time layout.
 */
public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public Context context;
    /** Layout inflated for the picker; its WheelViews (ids year..second) are used when present. */
    public int layoutRes;
    /** Parent the picker is placed into; null shows it as a dialog. */
    public ViewGroup decorView;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Which of year, month, day, hour, minute, second are shown. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    /** Labels (label_year..) show on the centre item only; this stand-in appends them to every item. */
    public boolean isCenterLabel = true;
    public String label_year;
    public String label_month;
    public String label_day;
    public String label_hours;
    public String label_minutes;
    public String label_seconds;
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public boolean cancelable = true;

    public PickerOptions(int buildType) {
        layoutRes = buildType == TYPE_PICKER_OPTIONS ? R.layout.pickerview_options : R.layout.pickerview_time;
    }
}
