/*
 * Returns an empty string each time it is invoked, and the shared EMPTY instance holds no state.
 */
package com.milaren.asp.ui.res.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyTextSupplier extends Lambda<Object> implements Function0<Object> {

    public static final EmptyTextSupplier EMPTY = new EmptyTextSupplier();

    public EmptyTextSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
