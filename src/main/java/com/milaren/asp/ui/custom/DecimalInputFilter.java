package com.milaren.asp.ui.custom;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Price input filter: a leading "." becomes "0.", and once the text has a dot no further input is
 * accepted if two decimals already follow it.
 */
public final class DecimalInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        CharSequence result = null;
        // Only applies when the field is empty and the input is exactly a single dot.
        if (Intrinsics.areEqual(source, ".") && dest.toString().length() == 0) {
            result = "0.";
        } else if (StringsKt.contains(dest.toString(), ".", false)) {
            // Allow at most two digits after the decimal point
            int dotIndex = StringsKt.indexOf(dest.toString(), ".", 0, false);
            String decimals = dest.toString().substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(decimals, "substring(...)");
            // The substring includes the dot, so length 3 means two decimals. Example: "12.34"
            // gives ".34", and new input after the dot is rejected. Input before the dot is still
            // accepted.
            if (decimals.length() == 3 && dstart > dotIndex) {
                result = "";
            }
        }

        // Null keeps the source unchanged, as InputFilter defines.
        return result;
    }
}
