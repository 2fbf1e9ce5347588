/*
 * Zero-argument function that returns the same fixed divider text on every call; the shared
 * instance means none is created per use.
 */
package app.filter.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterHeaderLambda extends Lambda<Object> implements Function0<Object> {
    public static final FilterHeaderLambda instance = new FilterHeaderLambda();

    public FilterHeaderLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "--------滤镜参数------------ ";
    }
}
