package app.video.preview;

import com.milaren.asp.ui.pat.video.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hides the preview's filter panel once the filter menu is gone. */
public final class FilterDismissListener implements Function0<Unit> {
    public final PreviewActivity activity;

    public FilterDismissListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.showFilter();
        return Unit.INSTANCE;
    }
}
