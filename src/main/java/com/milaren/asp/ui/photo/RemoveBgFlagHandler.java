/*
 * Boolean callback that forwards each value to PhotoAdjustActivity.updateRemoveBgState, together
 * with the activity and cut-out type captured at construction. The type is fixed per handler, and
 * a null argument fails when unboxed.
 */
package com.milaren.asp.ui.photo;

import app.photo.adjust.JewelryFilterType;

public final class RemoveBgFlagHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final PhotoAdjustActivity activity;

    public final JewelryFilterType removeBgType;

    public RemoveBgFlagHandler(PhotoAdjustActivity photoAdjustActivity, JewelryFilterType jewelryFilterType) {
        super(1);
        this.activity = photoAdjustActivity;
        this.removeBgType = jewelryFilterType;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled = (Boolean) obj;
        PhotoAdjustActivity.updateRemoveBgState(this.activity, this.removeBgType, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
