/*
 * Builds a log line from a view reference, reading the Ref's element when invoke runs, so it shows
 * the row view found by startPlaying, or null when that row was not bound.
 */
package ui.music;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ViewPositionLog extends Lambda<Object> implements Function0<Object> {
    public final Ref.ObjectRef<View> view;

    public ViewPositionLog(Ref.ObjectRef<View> view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return "---  view$ position              " + this.view.element;
    }
}
