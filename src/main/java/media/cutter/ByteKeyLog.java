/*
 * Builds the line logged for a video format key whose value type is a byte buffer, printing the
 * key name but not the value.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ByteKeyLog extends Lambda<Object> implements Function0<Object> {
    public final String key;

    public ByteKeyLog(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return " key   "+this.key+"          :              byte 类型  ";
    }
}
