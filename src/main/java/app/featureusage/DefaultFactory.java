/*
 * A stateless no-argument Kotlin function that builds a new CaptchaGenerator on every invoke().
 * Callers share INSTANCE as the factory.
 */
package app.featureusage;

public final class DefaultFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    public DefaultFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CaptchaGenerator();
    }
}
