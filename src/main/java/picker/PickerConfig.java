/*
 * Holds the settings for a wheel picker: layout, font, colours, date range, enabled fields, labels
 * and listeners, with defaults given on the fields.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.date.CompletionListener;
import app.date.DateChangeListener;
import app.date.DateSelectListener;

import app.listeners2.ViewOnClickListener;

public final class PickerConfig {
    public final Typeface typeface = Typeface.MONOSPACE;
    public final int visibleItemCount = 9;
    public CompletionListener pickerOptions;
    public final WheelView.DividerType dividerStyle = WheelView.DividerType.FILL;
    public DateChangeListener dateChangeListener;

    public int layoutId;
    public ViewOnClickListener pickerHost;
    public Context context;
    public ViewGroup container;
    public int textSize = 18;
    public Calendar selectedDate;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    public boolean isCyclic;
    /**
     * Six flags; the first three start enabled and the last three disabled.
     */
    public boolean[] enabledFields = new boolean[]{true, true, true, false, false, false};

    /**
     * Android ARGB ints: an opaque light grey divider and opaque white centre text.
     */
    public int dividerColor = 0xffd5d5d5;
    public int textColorCenter = 0xffffffff;
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;
    public String centerText;
    public boolean isCenterLabel = true;
    public DateSelectListener listener;

    /**
     * Type 1 selects the options layout; any other value, including 0 or a negative, selects the
     * time layout.
     */
    public PickerConfig(int type) {
        if (type == 1) {
            layoutId = R.layout.pickerview_options;
        } else {
            layoutId = R.layout.pickerview_time;
        }
    }
}
