/*
 * Builds a channel-count log line from a VideoCutter, reading channelCount at invoke time rather
 * than capturing it at construction.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelCountLog extends Lambda<Object> implements Function0<Object> {
    public final VideoCutter cutter;

    public ChannelCountLog(VideoCutter videoCutter) {
        super(0);
        this.cutter = videoCutter;
    }

    @Override
    public final Object invoke() {
        return "声道数  " + this.cutter.channelCount;
    }
}
