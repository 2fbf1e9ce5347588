package app.video.preview;

import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.pat.video.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Remembers the filter selected in the preview's filter menu. */
public final class FilterSelectListener implements Function1<PhotoLensDto, Unit> {
    public final PreviewActivity activity;

    public FilterSelectListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(PhotoLensDto filter) {
        activity.setFilterBean(filter);
        return Unit.INSTANCE;
    }
}
