// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview), not served by the registry.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Linked option wheels: the second wheel lists the sublist of the item picked on the first. The
 * submit button tells PickerOptions.optionsSelectListener the picked indexes (-1 for a hidden
 * wheel) and closes the picker.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView first;
    private final WheelView second;
    private List<T> firstItems;
    private List<List<T>> secondItems;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        Context context = options.context != null ? options.context
                : options.decorView != null ? options.decorView.getContext() : null;
        options.context = context;
        first = newWheel(context, options);
        second = newWheel(context, options);
        first.setOnItemSelectedListener(index -> {
            if (secondItems != null && index >= 0 && index < secondItems.size()) {
                second.setAdapter(new ArrayWheelAdapter<>(secondItems.get(index)));
                second.setCurrentItem(0);
            }
        });
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(options.textContentTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText(android.R.string.ok);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(context);
        row.addView(first, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        column.addView(bar);
        column.addView(row);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        contentView = column;
    }

    /** Items of the first wheel and, per first item, those of the second (null hides the second). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        firstItems = options1Items;
        secondItems = options2Items;
        first.setAdapter(new ArrayWheelAdapter<>(options1Items));
        first.setCurrentItem(0);
        if (options2Items != null && !options2Items.isEmpty()) {
            second.setAdapter(new ArrayWheelAdapter<>(options2Items.get(0)));
        }
        second.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
    }

    public void setSelectOptions(int option1, int option2) {
        if (firstItems != null) {
            first.setCurrentItem(option1);
        }
        if (secondItems != null && option1 >= 0 && option1 < secondItems.size()) {
            second.setAdapter(new ArrayWheelAdapter<>(secondItems.get(option1)));
            second.setCurrentItem(option2);
        }
    }

    /** Tells the select listener the picked indexes. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(first.getCurrentItem(),
                    secondItems == null ? -1 : second.getCurrentItem(), -1, contentView);
        }
    }

    private static WheelView newWheel(Context context, PickerOptions options) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(options.cyclic);
        wheel.setTextSize(options.textSizeContent);
        wheel.setDividerColor(options.dividerColor);
        wheel.setIsOptions(true);
        return wheel;
    }
}
