/*
 * Closes the main activity's loading dialog whenever this one-argument callback fires, whatever
 * map it is handed, and returns Unit.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class DismissDialogCallback extends Lambda implements Function1 {
    public final MainActivity activity;

    public DismissDialogCallback(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap hashMap = (HashMap) obj;
        this.activity.getLoadingDialog().dismiss();
        return Unit.INSTANCE;
    }
}
