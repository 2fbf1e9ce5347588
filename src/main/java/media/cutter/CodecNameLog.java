/*
 * Builds a log line naming a codec and a MIME type. getName is called on the held MediaCodecInfo
 * only when invoke runs, so construction does no codec lookup.
 */
package media.cutter;

import android.media.MediaCodecInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CodecNameLog extends Lambda<Object> implements Function0<Object> {
    public final MediaCodecInfo codecInfo;
    public final String mimeType;

    public CodecNameLog(MediaCodecInfo mediaCodecInfo, String mimeType) {
        super(0);
        this.codecInfo = mediaCodecInfo;
        this.mimeType = mimeType;
    }

    @Override
    public final Object invoke() {
        return "编码器名称:" + this.codecInfo.getName() + "  " + this.mimeType;
    }
}
