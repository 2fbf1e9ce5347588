/*
 * Builds the start-of-audio-cut message from a VideoCutter. audioTrackIndex is read when invoke
 * runs, so the message shows -1 if no audio track was found by then.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioCutRunLog extends Lambda<Object> implements Function0<Object> {
    public final VideoCutter cutter;

    public AudioCutRunLog(VideoCutter videoCutter) {
        super(0);
        this.cutter = videoCutter;
    }

    @Override
    public final Object invoke() {
        return "------ audioCliper------run     " + this.cutter.audioTrackIndex + ' ';
    }
}
