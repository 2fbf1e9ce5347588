/*
 * Zero-argument function whose shared instance returns the same fixed non-empty message string,
 * trailing space included, on every call.
 */
package app.beautify3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MissingImageSupplier extends Lambda<Object> implements Function0<Object> {

    public static final MissingImageSupplier instance = new MissingImageSupplier();

    public MissingImageSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "没有获取到图片资源 ";
    }
}
