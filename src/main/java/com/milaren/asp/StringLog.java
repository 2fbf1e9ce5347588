/*
 * Wraps one string as a zero-argument function that returns String.valueOf of it, so a null text
 * yields the string "null".
 */
package com.milaren.asp;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StringLog extends Lambda<Object> implements Function0<Object> {
    public final String $text;

    public StringLog(String text) {
        super(0);
        this.$text = text;
    }

    @Override
    public final Object invoke() {
        return String.valueOf(this.$text);
    }
}
