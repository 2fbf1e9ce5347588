/*
 * Builds the line logged for a video format key whose value type is null (type 0); the text after
 * the colon is written as Unicode escapes.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyKeyLog extends Lambda<Object> implements Function0<Object> {
    public final String key;

    public EmptyKeyLog(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return " key   " + this.key + "          :                \u7A7A\u7684 ";
    }
}
