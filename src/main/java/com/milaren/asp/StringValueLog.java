/*
 * Holds a string and returns it through String.valueOf when invoked, which turns a null text into
 * the string "null" rather than null.
 */
package com.milaren.asp;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StringValueLog extends Lambda<Object> implements Function0<Object> {
    public final String $text;

    public StringValueLog(String text) {
        super(0);
        this.$text = text;
    }

    @Override
    public final Object invoke() {
        return String.valueOf(this.$text);
    }
}
