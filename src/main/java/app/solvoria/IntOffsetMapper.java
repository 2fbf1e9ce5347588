/*
 * Reads its argument as a Number and returns its int value plus the fixed offset; with an offset
 * of 3, an input of 5 gives 8.
 */
package app.solvoria;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntOffsetMapper extends Lambda implements Function1 {

    public final int offset;

    public IntOffsetMapper(int offset) {
        super(1);
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object invoke) {
        return ((Number) invoke).intValue() + this.offset;
    }
}
