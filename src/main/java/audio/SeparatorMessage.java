/*
 * Supplies a fixed dashed separator string from invoke through one shared INSTANCE; super(0) sets
 * the zero-argument arity that Function0 requires.
 */
package audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 辅助类：分隔符
public final class SeparatorMessage extends Lambda<Object> implements Function0<Object> {
    public static final SeparatorMessage INSTANCE = new SeparatorMessage();

    public SeparatorMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------";
    }
}
