/*
 * Calls BackgroundTasksActivity.processPickedImage with the stored activity and text each time it
 * is invoked, and returns Unit.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.BackgroundTasksActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundRestartLambda extends Lambda implements Function0 {
    public final BackgroundTasksActivity activity;
    public final String text;

    @Override
    public final Object invoke() {
        BackgroundTasksActivity.processPickedImage(this.activity, this.text);
        return Unit.INSTANCE;
    }

    public BackgroundRestartLambda(BackgroundTasksActivity activity, String text) {
        // super(0) sets the arity to zero, matching Function0.
        super(0);
        this.activity = activity;
        this.text = text;
    }
}
