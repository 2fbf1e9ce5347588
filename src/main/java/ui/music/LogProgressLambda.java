/*
 * Builds the seek log line lazily; the point holder and the adapter's currPoint are read when the
 * logger invokes it, not when it is constructed.
 */
package ui.music;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class LogProgressLambda extends Lambda<Object> implements Function0<Object> {
    public final IntRef $point;
    public final MusicDialog this$0;

    public LogProgressLambda(IntRef intRef, MusicDialog musicDialog) {
        super(0);
        this.$point = intRef;
        this.this$0 = musicDialog;
    }

    @Override
    public final Object invoke() {
        IntRef intRef = this.$point;
        // The first figure is point times 1000, the same millisecond offset passed to seekTo;
        // point 12 logs 12000.
        return new StringBuilder("设置进度 :  ").append(intRef.element * 1000).append("             point :  ").append(intRef.element).append("       _mussicAdapter._currPoint: ").append(this.this$0.adapter4.currPoint).append("  ").toString();
    }
}
