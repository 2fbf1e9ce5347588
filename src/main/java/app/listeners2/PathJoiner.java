package app.listeners2;

public final class PathJoiner {

    public static String appendStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static int subtractChecked(int i10, int i11) {
        if (i10 == 0 || i11 == 0) {
            throw null;
        }
        return i10 - i11;
    }

    public static boolean isEqualChecked(int i10, int i11) {
        if (i10 == 0) {
            throw null;
        }
        return i10 == i11;
    }

    public static int decrementChecked(int i10) {
        if (i10 != 0) {
            return i10 - 1;
        }
        throw null;
    }

    public static final int[] EMPTY_INT_ARRAY = new int[0];

    public static int[] resizeIntArray(int size) {

        int[] ret = new int[size];
        for (int i = 0; i < size; i++) {
            ret[i] = i + 1;
        }
        return ret;
    }
}
