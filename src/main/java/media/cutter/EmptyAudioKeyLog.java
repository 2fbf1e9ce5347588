/*
 * Builds the line logged for an audio format key whose value type is null (type 0), showing only
 * the key name.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAudioKeyLog extends Lambda<Object> implements Function0<Object> {
    public final String key;

    public EmptyAudioKeyLog(String key) {
        super(0);
        this.key = key;
    }

    @Override
    public final Object invoke() {
        return " key   " + this.key + "          :                空的 ";
    }
}
