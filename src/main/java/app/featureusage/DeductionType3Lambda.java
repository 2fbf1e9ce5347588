/*
 * A stateless no-argument Kotlin function that returns a fixed text naming deduction type 3 and
 * points. Callers share INSTANCE because it holds no state.
 */
package app.featureusage;

public final class DeductionType3Lambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final DeductionType3Lambda INSTANCE = new DeductionType3Lambda();

    public DeductionType3Lambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "抵扣类型  3 积分 ";
    }
}
