/*
 * Wraps a TextView in a no-argument Kotlin function that calls performClick when invoked, so the
 * view's click handling runs as if it were tapped.
 */
package app.listeners;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewClickAction extends Lambda implements Function0 {
    public final TextView view;

    public ViewClickAction(TextView textView) {
        super(0);
        this.view = textView;
    }

    @Override
    public final Object invoke() {
        this.view.performClick();
        return Unit.INSTANCE;
    }
}
