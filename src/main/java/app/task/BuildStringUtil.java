package app.task;

import androidx.fragment.app.FragmentManager;

import com.umeng.commonsdk.debug.UMLogUtils;

import dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BuildStringUtil {

    /**
     * Returns the builder's whole contents, not only the part appended here.
     */
    public static String makeUrl(String value, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(value));
        return sb.toString();
    }

    public static StringBuilder append(String str, int i, String str2, int i2, String str3) {
        // For example, ("w=", 3, ",h=", 4, "") gives "w=3,h=4".
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    public static MessageDialog create(FragmentManager fragmentManager, String arg) {
        Intrinsics.checkNotNullExpressionValue(fragmentManager, arg);
        return new MessageDialog<>();
    }

    public static void appendLengthRemainder(String str, int value, StringBuilder sb) {
        // A value of 0 throws ArithmeticException. "hello" with 3 appends 2.
        sb.append(str.length() % value);
    }

    public static int compute(long value, int seed, int multiplier) {
        // Overflow wraps. Value 5, seed 1 and multiplier 31 give 186.
        return (Long.hashCode(value) + seed) * multiplier;
    }
}
