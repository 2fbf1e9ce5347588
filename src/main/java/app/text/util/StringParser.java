/*
 * Parses a base-10 int from a string. It returns null instead of throwing for empty input, a lone
 * sign, a non-digit character or a value outside the int range.
 */
package app.text.util;

import kotlin.text.CharsKt;

import kotlin.jvm.internal.Intrinsics;

public class StringParser extends ExtendedStringHelper {


    public static final Integer parseIntOrNull(String name) {
        int index;
        boolean isNegative;
        CharsKt.checkRadix(10);
        int length = name.length();
        int result = 0;
        if (length == 0) {
            return null;
        }
        char charAt = name.charAt(0);
        // A first character below '0' can only be accepted as a sign, and a minus sign lowers the
        // limit to Integer.MIN_VALUE.
        int comparison = Intrinsics.compare(charAt, 48);
        int limit = -2147483647;
        if (comparison < 0) {
            if (length == 1) {
                return null;
            }
            if (charAt == '-') {
                index = 1;
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else {
                if (charAt != '+') {
                    return null;
                }
                index = 1;
                isNegative = false;
            }
        } else {
            index = 0;
            isNegative = false;
        }
        // accumulates negatively so that Integer.MIN_VALUE can be parsed
        int limitBeforeMultiply = -59652323;
        while (index < length) {
            int digit = Character.digit((int) name.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMultiply) {
                // The bound is tightened once to limit / 10; a result still below that would
                // overflow when multiplied by 10.
                if (limitBeforeMultiply != -59652323) {
                    return null;
                }
                limitBeforeMultiply = limit / 10;
                if (result < limitBeforeMultiply) {
                    return null;
                }
            }
            int scaled = result * 10;
            // For example, "2147483648": nine digits give -214748364, and scaled is -2147483640,
            // which is below limit + 8 = -2147483639, so the method returns null. With a leading
            // minus the limit is lower, and the same digits parse.
            if (scaled < limit + digit) {
                return null;
            }
            result = scaled - digit;
            index++;
        }
        if (isNegative) {
            return Integer.valueOf(result);
        }
        return Integer.valueOf(-result);
    }
}
