/*
 * Singleton Kotlin Function0 whose invoke returns a fixed log text for deduction type 0, the
 * all-free case. It is built with arity 0.
 */
package app.featureusage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllFreeDeductionMessage extends Lambda<Object> implements Function0<Object> {
    public static final AllFreeDeductionMessage INSTANCE = new AllFreeDeductionMessage();
    @Override
    public final Object invoke() {
        return "抵扣类型 0  全免费  ";
    }
    
    public AllFreeDeductionMessage() {
        super(0);
    }
}
