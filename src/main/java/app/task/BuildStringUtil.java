/*
 * Static helpers for string building, a MessageDialog factory and an integer hash mix; the methods
 * share no state and each works only on its arguments.
 */
package app.task;

import androidx.fragment.app.FragmentManager;

import com.umeng.commonsdk.debug.UMLogUtils;

import dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BuildStringUtil {

    /**
     * Appends the UMLogUtils.makeUrl result to sb and returns the whole text of sb, so anything
     * already in sb stays in front.
     */
    public static String makeUrl(String value, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(value));
        return sb.toString();
    }

    public static StringBuilder append(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static MessageDialog create(FragmentManager fragmentManager, String arg) {
        Intrinsics.checkNotNullExpressionValue(fragmentManager, arg);
        return new MessageDialog<>();
    }

    public static void appendLengthRemainder(String text, int value, StringBuilder sb) {
        // Example: text "hello" and value 3 append 2; value 0 throws ArithmeticException.
        sb.append(text.length() % value);
    }

    public static int compute(long value, int seed, int multiplier) {
        // Example: value 5, seed 1, multiplier 31 gives (5 + 1) * 31 = 186; the int product wraps
        // on overflow.
        return (Long.hashCode(value) + seed) * multiplier;
    }
}
