package app.featureusage;

public final class DeductionType3Lambda extends kq.Lambda implements jq.Function0<Object> {
    public static final DeductionType3Lambda INSTANCE = new DeductionType3Lambda();

    public DeductionType3Lambda() {
        super(0);
    }

    @Override // jq.Function0
    public final Object invoke() {
        return "抵扣类型  3 积分 ";
    }
}
