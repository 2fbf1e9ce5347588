package com.milaren.asp.ui.article;

import f.a_2;
import jq.Function1;
import kq.Intrinsics;
import kq.Lambda;
import wp.Unit;

/**
 * No-op launch option that only checks its argument is non-null.
 */
public final class ActionHandler extends Lambda implements Function1 {
    public static final ActionHandler INSTANCE = new ActionHandler();

    public ActionHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.f((a_2) o, "it");
        return Unit.a;
    }
}
