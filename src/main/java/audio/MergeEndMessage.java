/*
 * Supplies the fixed merge-finished log text from invoke, shared through the single INSTANCE so no
 * new object is needed for each log call.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：合并结束消息
public final class MergeEndMessage extends Lambda<Object> implements Function0<Object> {
    public static final MergeEndMessage INSTANCE = new MergeEndMessage();

    public MergeEndMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "合并结束";
    }

}
