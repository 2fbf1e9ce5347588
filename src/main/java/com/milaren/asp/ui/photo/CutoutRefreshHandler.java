/*
 * Int callback that ignores its value and calls launchRemoveBgInitTask for the stored view model
 * on every invocation.
 */
package com.milaren.asp.ui.photo;

public final class CutoutRefreshHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {

    public final PhotoAdjustViewModel viewModel;

    public CutoutRefreshHandler(PhotoAdjustViewModel photoAdjustViewModel) {
        super(1);
        this.viewModel = photoAdjustViewModel;
    }

    @Override
    public final kotlin.Unit invoke(Integer obj) {
        // Unboxes the argument only, so a null Integer throws here before the task starts.
        obj.intValue();
        RemoveBgInitTaskKt.launchRemoveBgInitTask(this.viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
