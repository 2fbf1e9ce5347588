package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kq.t_2;

/**
 * Builds the delete-click log text on demand, reading ref.a when invoked.
 */
public final class DeleteClickLogger extends Lambda<Object> implements Function0<Object> {
    public final t_2 ref;

    public DeleteClickLogger(t_2 ref) {
        super(0);
        this.ref = ref;
    }

    @Override
    public final Object invoke() {
        return "点击删除   " + this.ref.a;
    }
}
