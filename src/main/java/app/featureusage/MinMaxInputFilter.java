package app.featureusage;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Number input filter: an edit is accepted only when the resulting text is an integer between min
 * and max (both included); an empty field stays allowed so the user can clear it.
 */
public final class MinMaxInputFilter implements InputFilter {
    public final int min;
    public final int max;

    public MinMaxInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                // Null keeps the source unchanged, as InputFilter defines.
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected below
        }
        return "";
    }
}
