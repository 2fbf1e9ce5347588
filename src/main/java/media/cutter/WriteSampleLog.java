/*
 * Returns a fixed marker message naming writeSampleData, as a zero-argument Kotlin function shared
 * through INSTANCE.
 */
package media.cutter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WriteSampleLog extends Lambda<Object> implements Function0<Object> {

    public static final WriteSampleLog INSTANCE = new WriteSampleLog();

    public WriteSampleLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "---------writeSampleData ----------------";
    }
}
