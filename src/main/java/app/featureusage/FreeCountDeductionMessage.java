/*
 * Stateless singleton Function0 that returns a constant text naming deduction type 1, free uses.
 * It is built with arity 0 and shared through INSTANCE.
 */
package app.featureusage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FreeCountDeductionMessage extends Lambda<Object> implements Function0<Object> {
    public static final FreeCountDeductionMessage INSTANCE = new FreeCountDeductionMessage();
    @Override
    public final Object invoke() {
        return "抵扣类型  1 免费次数 ";
    }
    
    public FreeCountDeductionMessage() {
        super(0);
    }
}
