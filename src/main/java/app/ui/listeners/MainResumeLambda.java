/*
 * Callback that ignores its argument, reloads MainActivity's config and then its diamond info, and
 * returns Unit.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainResumeLambda extends Lambda implements Function1 {
    public final MainActivity activity;

    public MainResumeLambda(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {

        this.activity.fetchConfig();
        // A static call, so it does not go through the stored activity.
        MainActivity.loadDiamondInfo();

        return Unit.INSTANCE;
    }
}
