/*
 * Empties the watched EditText whenever its entire content becomes a single dot.
 */
package com.milaren.asp.ui.custom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DecimalTextWatcher implements TextWatcher {
    /**
     * Read when each change fires, so the EditText can be stored in the shared holder after the
     * watcher is constructed.
     */
    public final Ref.ObjectRef<EditText> editTextRef;

    public DecimalTextWatcher(Ref.ObjectRef<EditText> editTextRef) {
        this.editTextRef = editTextRef;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Clearing the field fires onTextChanged again with empty text; this check stops that
        // second pass.
        if (!TextUtils.isEmpty(s)) {
            if (s.length() == 1 && Intrinsics.areEqual(s.toString(), ".")) {
                this.editTextRef.element.setText("");
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
