/*
 * Handles a selected SubjectsItem. It shows the activity's loading dialog if there is one, then
 * applies the item through the activity's static applySubjectResult.
 */
package app.photo.adjust;

import android.app.Dialog;

import com.milaren.asp.bean.SubjectsItem;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowResultDialogHandler extends Lambda implements Function1 {
    public final PhotoAdjustActivity activity;

    @Override
    public final Object invoke(Object obj) {
        SubjectsItem it = (SubjectsItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        PhotoAdjustActivity photoAdjustActivity = activity;
        Dialog dialog = photoAdjustActivity.getLoadingDialog();
        // getLoadingDialog may return null. The item is still applied in that case, just with no
        // dialog shown first.
        if (dialog != null) {
            dialog.show();
        }
        PhotoAdjustActivity.applySubjectResult(photoAdjustActivity, it);
        return Unit.INSTANCE;
    }

    public ShowResultDialogHandler(PhotoAdjustActivity activity) {
        super(1);
        this.activity = activity;
    }
}
