/*
 * Builds the line logged for an audio format key whose value type is a byte buffer; only the key
 * name is printed, not the buffer.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ByteAudioKeyLog extends Lambda<Object> implements Function0<Object> {
    public final String key;

    public ByteAudioKeyLog(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return " key   " + this.key + "          :              byte 类型  ";
    }
}
