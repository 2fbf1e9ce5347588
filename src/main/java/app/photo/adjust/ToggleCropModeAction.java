/*
 * Sets the view model's current type and refreshes the activity's controls. The new type is from,
 * unless from is crop, in which case it is to. For example, with from crop and to annotation the
 * type becomes annotation, and with from remove_bg it stays remove_bg whatever to is.
 */
package app.photo.adjust;

import adjust.AdjustType;

import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleCropModeAction extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;
    public final AdjustType from;
    public final AdjustType to;

    @Override
    public final Object invoke() {
        PhotoAdjustActivity photoActivity = activity;
        PhotoAdjustViewModel viewModel = photoActivity.getViewModel();
        AdjustType editMode = AdjustType.crop;
        AdjustType mode = from;
        if (mode == editMode) {
            mode = to;
        }
        viewModel.getClass();
        // The chosen type must be non-null. If from is null, or if from is crop and to is null,
        // this throws before currentType is written.
        Intrinsics.checkNotNullParameter(mode, "value");
        viewModel.currentType = mode;
        photoActivity.refreshControls();
        return Unit.INSTANCE;
    }

    public ToggleCropModeAction(PhotoAdjustActivity activity, AdjustType from, AdjustType to) {
        super(0);
        this.activity = activity;
        this.from = from;
        this.to = to;
    }
}
