package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kq.t_2;

/**
 * Builds the shadow-setting log text on demand, reading ref.a when invoked.
 */
public final class ShadowSettingLogger extends Lambda<Object> implements Function0<Object> {
    public final t_2 ref;

    public ShadowSettingLogger(t_2 ref) {
        super(0);
        this.ref = ref;
    }

    @Override
    public final Object invoke() {
        return "阴影设置   " + this.ref.a;
    }
}
