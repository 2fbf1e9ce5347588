/*
 * No-argument callback that asks the image activity to save the image at the index held in a
 * shared IntRef.
 */
package com.milaren.asp.ui.photo.onetapbeauty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ApplyIndexAction extends Lambda<Unit> implements Function0<Unit> {

    public final ShowOneKeyBeautifyImage8Activity activity;
    /**
     * The IntRef is read when invoke runs, not when this object is built, so any change to element
     * after construction decides which index is saved.
     */
    public final IntRef params;

    public ApplyIndexAction(ShowOneKeyBeautifyImage8Activity showOneKeyBeautifyImageActivity, IntRef intRef) {
        super(0);
        this.activity = showOneKeyBeautifyImageActivity;
        this.params = intRef;
    }

    @Override
    public final Unit invoke() {
        ShowOneKeyBeautifyImage8Activity showOneKeyBeautifyImageActivity = this.activity;
        showOneKeyBeautifyImageActivity.saveImage(this.params.element);
        return Unit.INSTANCE;
    }
}
