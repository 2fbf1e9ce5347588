/*
 * Deferred call that passes the captured activity to AIChatActivity's static saveAllImages method
 * on each invocation and returns Unit; it does nothing else.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeChatStaticAction extends Lambda<Unit> implements Function0<Unit> {
    public final AIChatActivity activity;

    @Override
    public final Unit invoke() {
        AIChatActivity.saveAllImages(this.activity);
        return Unit.INSTANCE;
    }

    public InvokeChatStaticAction(AIChatActivity aIChatActivity) {
        super(0);
        this.activity = aIChatActivity;
    }
}
