package app.featureusage;

public final class DefaultFactory extends kq.Lambda implements jq.Function0<Object> {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    public DefaultFactory() {
        super(0);
    }

    @Override // jq.Function0
    public final Object invoke() {
        return new CaptchaGenerator();
    }
}
