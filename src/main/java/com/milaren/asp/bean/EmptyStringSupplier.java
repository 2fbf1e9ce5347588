/*
 * A zero-argument Kotlin function whose invoke always returns the empty string; the shared
 * INSTANCE can be passed wherever a Function0 is expected.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringSupplier extends Lambda<Object> implements Function0<Object> {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    public EmptyStringSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
