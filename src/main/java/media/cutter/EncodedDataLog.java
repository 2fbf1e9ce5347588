/*
 * Returns a fixed message about locking around encoded data; the trailing "$" is literal text,
 * since Java strings do no interpolation.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EncodedDataLog extends Lambda<Object> implements Function0<Object> {

    public static final EncodedDataLog INSTANCE = new EncodedDataLog();

    public EncodedDataLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "lock    encodedData  audioTrackIndex   $";
    }
}
