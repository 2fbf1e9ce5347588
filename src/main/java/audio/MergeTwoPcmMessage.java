/*
 * Holds the two input PCM paths and the output path of a PCM merge and joins them into one log
 * line when invoke is called; the fields are final, so the message always reflects the constructor
 * arguments.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：合并pcm消息
public final class MergeTwoPcmMessage extends Lambda<Object> implements Function0<Object> {
    public final String firstPcmPath;
    public final String secondPcmPath;

    public final String outputPath;

    public MergeTwoPcmMessage(String firstPcmPath, String secondPcmPath, String outputPath) {
        super(0);
        this.firstPcmPath = firstPcmPath;
        this.secondPcmPath = secondPcmPath;
        this.outputPath = outputPath;
    }

    @Override
    public final Object invoke() {
        return "开始 合并两个pcm :  " + firstPcmPath + "    " + secondPcmPath + "   输出 : " + outputPath;
    }
}
