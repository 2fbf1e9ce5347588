/*
 * Supplies the fixed log text "doNativeRedBitmap2" as a Kotlin zero-argument function, with a
 * shared instance so callers need not create their own.
 */
package app.heatmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeRedBitmap2Message extends Lambda<Object> implements Function0<Object> {
    public static final NativeRedBitmap2Message instance = new NativeRedBitmap2Message();

    public NativeRedBitmap2Message() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "doNativeRedBitmap2";
    }
}
