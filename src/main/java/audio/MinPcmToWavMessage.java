/*
 * Holds the path of a PCM file being converted to WAV and returns it inside a fixed log line each
 * time invoke is called.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：minPcm转Wav消息
public final class MinPcmToWavMessage extends Lambda<Object> implements Function0<Object> {
    public final String minPcmPath;

    public MinPcmToWavMessage(String minPcmPath) {
        super(0);
        this.minPcmPath = minPcmPath;
    }

    @Override
    public final Object invoke() {
        return "开始 minPcm 转wav : " + minPcmPath;
    }
}
