/*
 * Holds the audio, video and output paths of a merge from construction and joins them into one log
 * line when invoke is called; through Java string concatenation, a null path shows up as the text
 * null.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：音视频合并消息
public final class AudioVideoMergeMessage extends Lambda<Object> implements Function0<Object> {
    public final String audioPath;
    public final String videoPath;

    public final String outputPath;

    public AudioVideoMergeMessage(String audioPath, String videoPath, String outputPath) {
        super(0);
        this.audioPath = audioPath;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
    }

    @Override
    public final Object invoke() {
        return "开始 音视频合并: " + audioPath + "  :   " + videoPath + " 输出地址 " + outputPath;
    }
}
