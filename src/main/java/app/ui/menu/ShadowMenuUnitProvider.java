/*
 * Singleton no-argument Kotlin function that does nothing and returns Unit; ShadowMenuFragment
 * passes it as the first argument to PictureColorRepository.findBasicConfigList.
 */
package app.ui.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShadowMenuUnitProvider extends Lambda implements Function0 {
    public static final ShadowMenuUnitProvider INSTANCE = new ShadowMenuUnitProvider();

    public ShadowMenuUnitProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
