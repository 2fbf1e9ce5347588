/*
 * Holds the arguments of a decodeToPcm call and renders them as one start-of-decode log line in
 * invoke. startTime is set to 0 in the constructor and is final, so it is always 0, matching
 * decodeToPcm's decode from the track start.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：解码为Pcm的开始消息
public final class PcmDecodeStartMessage extends Lambda<Object> implements Function0<Object> {
    public final String srcPath;
    public final String outputPath;

    public final int startTime;
    public final int endTime;

    public PcmDecodeStartMessage(String srcPath, int endTime, String outputPath) {
        super(0);
        this.srcPath = srcPath;
        this.startTime = 0;
        this.endTime = endTime;
        this.outputPath = outputPath;
    }

    @Override
    public final Object invoke() {
        return "解码2Pcm  :  " + srcPath + "   开始" + startTime + "   结束 " + endTime + "     输出:  " + outputPath + ' ';
    }
}
