/*
 * Inflates the price-entry layout and limits its edt_price field to decimal input. The field gets
 * DecimalInputFilter, which allows at most two decimals, and DecimalTextWatcher, which clears a
 * lone dot.
 */
package com.milaren.asp.ui.custom;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.milaren.asp.R;
import dialog.DetachableView;

import kotlin.jvm.internal.Ref;

public final class PriceInputHelper extends DetachableView {
    @Override
    public final int getLayoutRes() {
        return R.layout.layout_price_input_c7;
    }

    @Override
    public final void init() {
        // The holder is shared with the watcher so both refer to the same field.
        Ref.ObjectRef<EditText> editTextRef = new Ref.ObjectRef<>();
        View view = this.contentView;
        View rootView = view != null ? view.getRootView() : null;
        // If contentView is null or the layout has no edt_price, the holder stays null and neither
        // the filter nor the watcher is installed.
        editTextRef.element = rootView == null ? null : (EditText) rootView.findViewById(R.id.edt_price);
        EditText editText = editTextRef.element;
        if (editText != null) {
            // setFilters replaces any filters declared in the layout.
            editText.setFilters(new InputFilter[]{new DecimalInputFilter()});
        }

        editText = editTextRef.element;
        if (editText != null) {
            editText.addTextChangedListener(new DecimalTextWatcher(editTextRef));
        }

    }
}
