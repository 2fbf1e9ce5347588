/*
 * Small static helpers: null checks around a response code, appending a list to a builder, an
 * argument guard that throws on zero, and a null-safe comparison against the app's stored auth
 * code.
 */
package app.dialog;

import com.milaren.asp.App;
import com.milaren.asp.net.NetResponseBody;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResponseUtils {
    public static final String requireResponseCode(String value, String valueExpression, NetResponseBody response, String codeExpression) {
        Intrinsics.checkNotNullExpressionValue(value, valueExpression);
        // The incoming value is only null-checked. The string returned is the response's code,
        // which gets its own check under codeExpression.
        value = response.getCode();
        Intrinsics.checkNotNullExpressionValue(value, codeExpression);
        return value;
    }

    public static final String appendList(StringBuilder builder, ArrayList list, char suffix) {
        // Appends the list's toString form, e.g. [a, b], then the suffix, and returns the
        // builder's whole contents, not just the appended part.
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static final void checkArgument(int count, String message) {
        if (count == 0) {
            // String.valueOf turns a null message into the text "null".
            IllegalArgumentException exception = new IllegalArgumentException(String.valueOf(message));
            throw exception;
        }
    }
    public static boolean isAuthCodeValid(App.Companion companion, String et_text) {
        companion.getClass();
        // areEqual is null-safe, so two nulls count as a match. The getClass call above throws if
        // companion is null.
        return Intrinsics.areEqual(App.authCode, et_text);
    }

    // always fails with a NullPointerException
    public static void throwUnsupported(final int expected, final int actual, Class<?> clazz) {
        throw null;
    }
}
