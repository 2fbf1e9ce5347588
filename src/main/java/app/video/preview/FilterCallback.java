package app.video.preview;

import android.graphics.Bitmap;

import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.pat.video.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Applies the filter picked in the preview's filter menu to the video. */
public final class FilterCallback implements Function3<Bitmap, PhotoLensDto, Float, Unit> {
    public final PreviewActivity activity;

    public FilterCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Bitmap bitmap, PhotoLensDto filter, Float intensity) {
        activity.setFilter(filter);
        return Unit.INSTANCE;
    }
}
