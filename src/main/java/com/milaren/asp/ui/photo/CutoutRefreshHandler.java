package com.milaren.asp.ui.photo;

/**
 * On an int signal, the value is ignored and background removal setup is started again for the
 * view model.
 */
public final class CutoutRefreshHandler extends kq.m_2 implements jq.l_2 {

    public final PhotoAdjustViewModel viewModel;

    public CutoutRefreshHandler(PhotoAdjustViewModel photoAdjustViewModel) {
        super(1);
        this.viewModel = photoAdjustViewModel;
    }

    @Override
    public final Object P(Object obj) {
        ((Number) obj).intValue();
        // Runs in a new scope made for this call, not tied to any lifecycle, so it keeps going
        // after the screen is gone.
        al.a_2.q0(uq.c0_2.a(uq.o0_2.b), null, 0, new RemoveBgInitTask(this.viewModel, null), 3);
        return wp.n_2.a;
    }
}
