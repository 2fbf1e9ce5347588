/*
 * Formats a Throwable as its simple class name, a colon and its message, for example
 * "IOException:timeout". A null message leaves nothing after the colon, and a null argument is
 * rejected.
 */
package com.milaren.asp.net;

public final class ThrowableDescriber extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ThrowableDescriber INSTANCE = new ThrowableDescriber();

    public ThrowableDescriber() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
        StringBuilder sb = new StringBuilder();
        sb.append(throwable.getClass().getSimpleName());
        sb.append(':');
        String message = throwable.getMessage();
        if (message == null) {
            message = "";
        }
        sb.append(message);
        return sb.toString();
    }
}
