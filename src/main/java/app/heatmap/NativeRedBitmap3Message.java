/*
 * Supplies the fixed log text "doNativeRedBitmap3" as a Kotlin zero-argument function, with a
 * shared instance so callers need not create their own.
 */
package app.heatmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeRedBitmap3Message extends Lambda<Object> implements Function0<Object> {
    public static final NativeRedBitmap3Message instance = new NativeRedBitmap3Message();

    public NativeRedBitmap3Message() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "doNativeRedBitmap3";
    }
}
