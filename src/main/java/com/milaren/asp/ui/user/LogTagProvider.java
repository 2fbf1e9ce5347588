/*
 * A zero-argument Kotlin function that always returns the same fixed marker string. The shared
 * INSTANCE saves creating a new object for each use.
 */
package com.milaren.asp.ui.user;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogTagProvider extends Lambda<Object> implements Function0<Object> {
    public static final LogTagProvider INSTANCE = new LogTagProvider();

    public LogTagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "--------addData2Adapter---------------";
    }
}
