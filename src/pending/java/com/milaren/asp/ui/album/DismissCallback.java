package com.milaren.asp.ui.album;

import kq.m_2;

import wp.n_2;

/**
 * Activity-result callback that ignores its argument and only returns n_2.a.
 */
public final class DismissCallback extends m_2 implements jq.l_2 {
    /**
     * A single shared instance, since the callback holds no state.
     */
    public static final DismissCallback INSTANCE = new DismissCallback();

    @Override
    public final Object P(Object activityResult) {
        return n_2.a;
    }

    public DismissCallback() {
        super(1);
    }
}
