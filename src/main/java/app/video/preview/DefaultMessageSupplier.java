/*
 * Singleton zero-argument Kotlin lambda that returns a fixed Chinese message saying the video
 * channel is missing.
 */
package app.video.preview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultMessageSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * One shared instance is enough because invoke takes no input and keeps no state.
     */
    public static final DefaultMessageSupplier INSTANCE = new DefaultMessageSupplier();

    public DefaultMessageSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "缺少视频通道";
    }
}
