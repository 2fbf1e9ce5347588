/*
 * Shared Function0 whose invoke returns a fixed marker text saying that only free deduction counts
 * were used. It keeps no state, so INSTANCE is reused.
 */
package app.featureusage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FreeDeductionOnlyMessage extends Lambda<Object> implements Function0<Object> {
    public static final FreeDeductionOnlyMessage INSTANCE = new FreeDeductionOnlyMessage();
    @Override
    public final Object invoke() {
        return "-----------       只用了免费的抵扣次数   ";
    }
    
    public FreeDeductionOnlyMessage() {
        super(0);
    }
}
