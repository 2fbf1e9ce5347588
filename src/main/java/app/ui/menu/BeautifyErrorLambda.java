/*
 * A shared zero-argument lambda whose single INSTANCE returns an empty string on every call.
 */
package app.ui.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BeautifyErrorLambda extends Lambda<Object> implements Function0<Object> {
    public static final BeautifyErrorLambda INSTANCE = new BeautifyErrorLambda();

    public BeautifyErrorLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
