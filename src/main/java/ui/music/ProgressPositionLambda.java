/*
 * Formats the progress tick's log line from the row position and the playback second. The second
 * is read from the shared holder at the moment the logger invokes it.
 */
package ui.music;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class ProgressPositionLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Whole seconds, filled by the progress tick from the player's millisecond position divided by
     * 1000; 7500 ms logs 7.
     */
    public final IntRef $curr;
    public final int $position;

    public ProgressPositionLambda(int position, IntRef intRef) {
        super(0);
        this.$position = position;
        this.$curr = intRef;
    }

    @Override
    public final Object invoke() {
        return new StringBuilder(" position : ").append(this.$position).append("      当前进度curr   ").append(this.$curr.element).append(' ').toString();
    }
}
