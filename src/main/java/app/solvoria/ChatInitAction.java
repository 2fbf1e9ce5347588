/*
 * Deferred call that starts the chat by calling initChat on the captured activity each time it is
 * invoked, then returns Unit; the activity stays referenced for as long as this object lives.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatInitAction extends Lambda<Unit> implements Function0<Unit> {
    public final AIChatActivity activity;

    @Override
    public final Unit invoke() {
        String str = AIChatActivity.defaultKey;
        AIChatActivity aIChatActivity = this.activity;
        aIChatActivity.initChat();
        return Unit.INSTANCE;
    }

    public ChatInitAction(AIChatActivity aIChatActivity) {
        super(0);
        this.activity = aIChatActivity;
    }
}
