/*
 * Supplies a fixed log message from invoke through the one shared INSTANCE; super(0) gives the
 * Kotlin Lambda an arity of zero, matching Function0.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：音频通道启动消息
public final class AudioChannelStartMessage extends Lambda<Object> implements Function0<Object> {
    public static final AudioChannelStartMessage INSTANCE = new AudioChannelStartMessage();

    public AudioChannelStartMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "开始获取到音频通道   ";
    }

}
