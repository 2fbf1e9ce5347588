/*
 * Copies the current reflection size and concentration from the view model's text params onto the
 * reflection view, then asks the view to apply them.
 */
package app.photo.adjust;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReflectionSettingsApplier extends Lambda implements Function0 {
    public final PhotoAdjustActivity activity;
    public ReflectionSettingsApplier(PhotoAdjustActivity photoAdjustActivity) {
        super(0);
        this.activity = photoAdjustActivity;
    }

    /**
     * Both values are set before notifyReflectionChanged, so one notification covers the pair of
     * changes.
     */
    @Override
    public final Object invoke() {
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).viewReflection.setReflectionSize(this.activity.getViewModel().textParams.currentReflectionSize);
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).viewReflection.setReflectionConcentration(this.activity.getViewModel().textParams.currentReflectionConcentration);
        ((ActivityPhotoAdjustBinding) this.activity.getBinding()).viewReflection.notifyReflectionChanged();
        return Unit.INSTANCE;
    }
}
