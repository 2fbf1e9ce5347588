/*
 * Three-argument callback that applies a filter result to the filter selection screen. It shows
 * the bitmap in the zoomable image view, stores the lens settings in the activity's userConfig
 * field, and records the float strength on those settings. The untyped arguments are cast in order
 * to Bitmap, PhotoLensDto and Number.
 */
package app.beautify3;

import android.graphics.Bitmap;

import com.milaren.asp.databinding.ActivityFilterSelectionBinding;
import com.milaren.asp.response.PhotoLensDto;
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity;
import com.milaren.asp.view.ZoomImageView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FilterBitmapUpdater extends Lambda implements Function3 {
    public final FilterSelectionActivity activity;

    public FilterBitmapUpdater(FilterSelectionActivity filterSelectionActivity) {
        super(3);
        this.activity = filterSelectionActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Bitmap bitmap = (Bitmap) obj;
        PhotoLensDto photoLensDto = (PhotoLensDto) obj2;
        float floatValue = ((Number) obj3).floatValue();
        FilterSelectionActivity filterSelectionActivity = this.activity;
        ZoomImageView im1 = ((ActivityFilterSelectionBinding) filterSelectionActivity.getBinding()).im1;
        // A null bitmap throws here, before the image or userConfig changes.
        Intrinsics.checkNotNull(bitmap);
        im1.setImageBitmap(bitmap);
        filterSelectionActivity.userConfig = photoLensDto;
        // A null PhotoLensDto still replaces userConfig, but the strength is then dropped.
        if (photoLensDto != null) {
            photoLensDto.setCacheLensValue(floatValue);
        }
        return Unit.INSTANCE;
    }
}
