/*
 * Builds a log message for one audio encoder input step from a shared counter and a codec buffer
 * description.
 */
package media.cutter;

import android.media.MediaCodec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class AudioEncodeInputLog extends Lambda<Object> implements Function0<Object> {
    public final MediaCodec.BufferInfo bufferInfo;
    public final Ref.IntRef encodeInput;

    public AudioEncodeInputLog(Ref.IntRef intRef, MediaCodec.BufferInfo bufferInfo) {
        super(0);
        this.encodeInput = intRef;
        this.bufferInfo = bufferInfo;
    }

    @Override
    public final Object invoke() {
        // Both references are read only when invoke runs, so the message shows the counter, size
        // and timestamp as they are at logging time, not at construction.
        return "videoCliper audio encodeInput " + this.encodeInput.element + " dataSize " + this.bufferInfo.size + " sampeTime " + this.bufferInfo.presentationTimeUs;
    }
}
