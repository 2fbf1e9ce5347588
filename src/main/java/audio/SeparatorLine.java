/*
 * Fixed dashed line that findTrackIndex logs between its track listing and its search, supplied by
 * invoke through one shared INSTANCE.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：分隔线
public final class SeparatorLine extends Lambda<Object> implements Function0<Object> {
    public static final SeparatorLine INSTANCE = new SeparatorLine();

    public SeparatorLine() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------------------";
    }
}
