/*
 * Success callback for the toolkit home data that only checks the HomeV8 argument is non-null and
 * returns Unit. MainActivity runs it for a cached value or after a fetch.
 */
package com.milaren.asp.ui.index;

import com.milaren.asp.bean.HomeV8;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UserInfoHandler extends Lambda implements Function1 {
    public static final UserInfoHandler INSTANCE = new UserInfoHandler();

    public UserInfoHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((HomeV8) p1, "it");
        return Unit.INSTANCE;
    }
}
