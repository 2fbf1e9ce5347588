/*
 * Singleton zero-argument Kotlin lambda that returns a fixed Chinese message saying the audio
 * channel is missing.
 */
package app.video.preview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AltMessageSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * One shared instance serves every caller because the lambda holds no state.
     */
    public static final AltMessageSupplier INSTANCE = new AltMessageSupplier();

    public AltMessageSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "缺少音频通道";
    }
}
