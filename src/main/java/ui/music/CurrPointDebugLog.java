/*
 * Builds a debug log line from a progress-bar view and the dialog: the view's clicked flag,
 * current point and start position, then the dialog's spacingPoint, separated by runs of spaces.
 */
package ui.music;

import android.view.View;

import com.milaren.asp.ui.pat.view.VideoProgressBarView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrPointDebugLog extends Lambda<Object> implements Function0<Object> {
    public final View view;
    public final MusicDialog musicDialog;

    public CurrPointDebugLog(View view, MusicDialog musicDialog) {
        super(0);
        this.view = view;
        this.musicDialog = musicDialog;
    }

    @Override
    public final Object invoke() {
        // The view is cast to VideoProgressBarView on each access, so any other view type makes
        // invoke throw ClassCastException.
        return "currPoint   " + ((VideoProgressBarView) view).clicked + "     " + ((VideoProgressBarView) view).getCurrPoint() + "   " + ((VideoProgressBarView) view).get_startPosition() + "               " + musicDialog.spacingPoint;
    }
}
