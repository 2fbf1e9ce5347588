/*
 * Supplies the fixed log text "tryAcquire". The shared INSTANCE lets callers reuse one object.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TryAcquireMessage extends Lambda<Object> implements Function0<Object> {

    public static final TryAcquireMessage INSTANCE = new TryAcquireMessage();

    public TryAcquireMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "tryAcquire";
    }
}
