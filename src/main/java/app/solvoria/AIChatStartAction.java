/*
 * A no-argument Kotlin function that, when invoked, calls AIChatActivity.saveAllImages for the
 * activity given at construction and returns Unit, so it can be passed wherever a Function0
 * callback is expected.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AIChatStartAction extends Lambda implements Function0 {
    public final AIChatActivity activity;

    public AIChatStartAction(AIChatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AIChatActivity.saveAllImages(activity);
        return Unit.INSTANCE;
    }
}
