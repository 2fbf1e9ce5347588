/*
 * Supplies a fixed log text through one shared instance. invoke takes no arguments and returns the
 * same string every time.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WarmPromptLogSupplier extends Lambda implements Function0 {
    public static final WarmPromptLogSupplier INSTANCE = new WarmPromptLogSupplier();

    public WarmPromptLogSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "--- Application ----showWarmPrompt--------------------";
    }
}
