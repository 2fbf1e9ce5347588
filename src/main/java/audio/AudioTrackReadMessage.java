/*
 * Builds a log line naming the audio track index that was read; the index is fixed at construction
 * and appended to the text each time invoke runs.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：音频轨道读取消息
public final class AudioTrackReadMessage extends Lambda<Object> implements Function0<Object> {
    public final int audioTrackIndex;

    public AudioTrackReadMessage(int audioTrackIndex) {
        super(0);
        this.audioTrackIndex = audioTrackIndex;
    }

    @Override
    public final Object invoke() {
        return "读取视频中音频通道 :  " + audioTrackIndex;
    }
}
