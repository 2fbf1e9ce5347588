/*
 * Log message supplier that returns a fixed dashed line. A single shared instance is used because
 * it holds no state; refreshAdapter logs it before listing items.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SeparatorLogMessage extends Lambda<Object> implements Function0<Object> {
    public static final SeparatorLogMessage instance = new SeparatorLogMessage();

    public SeparatorLogMessage() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "---------------------";
    }
}
