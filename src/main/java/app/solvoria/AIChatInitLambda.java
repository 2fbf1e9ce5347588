/*
 * No-argument Kotlin callback that, when invoked, asks the held AIChatActivity to request storage
 * permission through its static requestStoragePermission and returns Unit.
 */
package app.solvoria;

import com.milaren.asp.ui.solvoRia.AIChatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AIChatInitLambda extends Lambda<Unit> implements Function0<Unit> {
    public final AIChatActivity activity;

    public AIChatInitLambda(AIChatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        AIChatActivity.requestStoragePermission(activity);
        return Unit.INSTANCE;
    }
}
