/*
 * Abstract base for a byte stream source. Subclasses supply availability, end state, close, reset
 * and seek, and they report data through dataCallback.
 */
package app.media.codec;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ByteStreamCodec {
    public Function3<? super byte[], ? super Integer, ? super Integer, Unit> dataCallback;

    public abstract int getAvailableBytes();

    public abstract boolean isEnded();

    public abstract void close();

    public abstract void reset();

    public abstract void seek(int position, int mode);
}
