/*
 * Two-argument callback that takes a Mat and a path. It sets the body view's cutout display mode
 * from the type held in a shared Ref. When the view model's current adjust type is reflection, it
 * also starts a PhotoAdjustLoadTask for the path in the activity's lifecycle scope. The Ref is
 * read on each call, so changes made after construction are seen. The Mat is cast but not
 * otherwise used.
 */
package com.milaren.asp.ui.photo;

import com.milaren.asp.databinding.ActivityPhotoAdjustBinding;
import com.milaren.asp.ui.photo.view.BodyView;

import adjust.AdjustType;
import app.photo.adjust.JewelryFilterType;

import app.imageload.ViewHelpersKt;

import org.opencv.core.Mat;

public final class CutoutTypeUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.internal.Ref.ObjectRef<JewelryFilterType> removeBgTypeRef;

    public final PhotoAdjustActivity activity;

    public CutoutTypeUpdater(PhotoAdjustActivity photoAdjustActivity, kotlin.jvm.internal.Ref.ObjectRef objectRef) {
        super(2);
        this.removeBgTypeRef = objectRef;
        this.activity = photoAdjustActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Mat mat = (Mat) obj;
        String path = (String) obj2;
        BodyView bodyView;
        int i;
        JewelryFilterType jewelryFilterType = JewelryFilterType.fast;
        Object currentType = this.removeBgTypeRef.element;
        PhotoAdjustActivity photoAdjustActivity = this.activity;
        // fast gives cutout mode 2, and every other value, including null, gives 1.
        if (jewelryFilterType == currentType) {
            bodyView = ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView;
            i = 2;
        } else {
            bodyView = ((ActivityPhotoAdjustBinding) photoAdjustActivity.getBinding()).bodyView;
            i = 1;
        }
        bodyView.setShowCutoutType(i);
        if (((PhotoAdjustViewModel) photoAdjustActivity.getViewModel()).currentType == AdjustType.reflection) {
            // The load task receives only the path and activity, runs in the lifecycle scope, and
            // so is cancelled with the activity.
            ViewHelpersKt.launchInLifecycleScope(photoAdjustActivity, (scope, continuation) -> new PhotoAdjustLoadTask(photoAdjustActivity, path).invoke(scope, continuation));
        }
        return kotlin.Unit.INSTANCE;
    }
}
