/*
 * Static helpers. appendStrings adds both strings to the caller's builder and returns all of the
 * builder's text, including anything it held before. The checked int helpers throw
 * NullPointerException through throw null when a guarded argument is zero.
 */
package app.listeners2;

public final class PathJoiner {

    public static String appendStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static int subtractChecked(int value, int other) {
        if (value == 0 || other == 0) {
            throw null;
        }
        return value - other;
    }

    public static boolean isEqualChecked(int value, int other) {
        if (value == 0) {
            throw null;
        }
        return value == other;
    }

    public static int decrementChecked(int value) {
        if (value != 0) {
            return value - 1;
        }
        throw null;
    }

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static int[] resizeIntArray(int size) {

        // Each slot i gets i + 1, so a size of 3 gives {1, 2, 3}. A size of 0 gives an empty
        // array, and a negative size throws NegativeArraySizeException.
        int[] ret = new int[size];
        for (int i = 0; i < size; i++) {
            ret[i] = i + 1;
        }
        return ret;
    }
}
