/*
 * Holds the path of a video being parsed and the PCM path its audio goes to, and joins both into
 * one log line when invoke is called.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：视频解析消息
public final class VideoParseMessage extends Lambda<Object> implements Function0<Object> {
    public final String videoPath;
    public final String outputPcmPath;

    public VideoParseMessage(String videoPath, String outputPcmPath) {
        super(0);
        this.videoPath = videoPath;
        this.outputPcmPath = outputPcmPath;
    }

    @Override
    public final Object invoke() {
        return "开始 解析视频: " + videoPath + "  输出videoPcm:  " + outputPcmPath;
    }
}
