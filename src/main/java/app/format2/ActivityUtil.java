/*
 * Static helpers for empty checks on strings, lists, arrays and maps, float parsing, a
 * phone-number check that shows a toast on failure, and number formatting. Blank checks also treat
 * the literal text "null" as empty, and formatNumber formats only Double values, through
 * formatDouble.
 */
package app.format2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;
import app.screen.ToastUtil;

public final class ActivityUtil {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new DecimalFormat("###,###,###,##0.00");
        new DecimalFormat("#.##");
    }

    public static final boolean isBlankOrNull(String string) {
        // Blank means null, empty, or exactly the four-letter text "null"; a string of spaces is
        // not blank.
        return ActivityUtil.isEmptyValue(string) || Intrinsics.areEqual("null", string);
    }

    public static final boolean isEmptyValue(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof String) {
            return ((CharSequence)object).length() == 0;
        }
        if (object instanceof List) {
            return ((List)object).isEmpty();
        }
        if (object instanceof Object[]) {
            return ((Object[])object).length == 0;
        }
        if (object instanceof Map) {
            return ((Map)object).isEmpty();
        }
        // Any other type counts as non-empty, including an empty Set and primitive arrays such as
        // int[], which are not Object[].
        return false;
    }

    public static final boolean isNotBlank(String string) {
        return true ^ ActivityUtil.isBlankOrNull(string);
    }

    public static final boolean isNotEmpty(Object object) {
        return true ^ ActivityUtil.isEmptyValue(object);
    }

    /**
     * True when the text parses as a decimal number, e.g. "0.35" or "12".
     */
    public static final boolean isNumeric(String string) {
        if (string == null || string.isEmpty()) {
            return false;
        }
        try {
            // Float.parseFloat also accepts surrounding whitespace, "NaN", "Infinity" and suffixes
            // like "1f", so these count as numeric too.
            Float.parseFloat(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static final boolean isNullOrEmpty(String string) {
        if (string == null || string.length() == 0) {
            return true;
        }
        return Intrinsics.areEqual("null", string);
    }

    /**
     * Returns true when the number is rejected, after showing a toast: one message for empty
     * input, another when the trimmed length is not 11. Returns false, with no toast, only for
     * exactly 11 characters after trimming.
     */
    public static final boolean validatePhone(String phone) {
        String string;
        if (ActivityUtil.isEmptyValue(phone)) {
            string = "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801";
        } else {
            boolean valid;
            if (phone != null) {
                // strip leading and trailing whitespace before checking the length
                int end = phone.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Characters at or below U+0020 count as space, as in String.trim; the first
                    // phase moves start past leading spaces, the second moves end back over
                    // trailing ones.
                    boolean isSpace = Intrinsics.compare(phone.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true;
                            continue;
                        }
                        ++start;
                        continue;
                    }
                    if (!isSpace) break;
                    --end;
                }
                // All-space input leaves start past end, so the result is empty and fails the
                // length test.
                String trimmed = phone.subSequence(start, end + 1).toString();
                valid = trimmed != null && trimmed.length() == 11;
            } else {
                valid = false;
            }
            if (valid) {
                return false;
            }
            string = "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801";
        }
        ToastUtil.show(string);
        return true;
    }

    public static final String formatDouble(double d, RoundingMode roundingMode) {
        String string;
        // The cast binds before the multiply, so this compares the integer part times 1000 with
        // the truncated thousandths, equal when the first three decimals are zero: 3.0 prints
        // "3.0", 3.0004 prints in full, and 3.456 (3000 versus 3456) formats as "3.45" under
        // FLOOR.
        if ((long) d * 1000 == (long)(1000 * d)) {
            string = String.valueOf(d);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            decimalFormat.setRoundingMode(roundingMode);
            string = decimalFormat.format(d);
            Intrinsics.checkNotNullExpressionValue(string, "format(...)");
        }
        return string;
    }

    public static final String formatNumber(Number number) {
        Intrinsics.checkNotNullParameter(number, "o");
        // Only Double values are formatted, with FLOOR rounding, so 2.789 becomes "2.78"; Integer,
        // Float and other Number types return toString.
        if (number instanceof Double) {
            return ActivityUtil.formatDouble((Double)number, RoundingMode.FLOOR);
        }
        if ((Object) number instanceof String) {
            try {
                Double value = Double.valueOf(number.toString());
                Intrinsics.checkNotNullExpressionValue(value, "valueOf(...)");
                return ActivityUtil.formatDouble(value.doubleValue(), RoundingMode.FLOOR);
            }
            catch (Exception exception) {
                Logger2.logError(null, null, new FormatException(exception), 3);
            }
        }
        return number.toString();
    }
}
