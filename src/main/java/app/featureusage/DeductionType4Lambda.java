/*
 * A stateless no-argument Kotlin function that returns a fixed text naming deduction type 4 and
 * points. Callers share INSTANCE because it holds no state.
 */
package app.featureusage;

public final class DeductionType4Lambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final DeductionType4Lambda INSTANCE = new DeductionType4Lambda();

    public DeductionType4Lambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "抵扣类型  4 积分 ";
    }
}
