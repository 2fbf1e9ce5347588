/*
 * Supplies the fixed label "Response Body: " as a zero-argument function through INSTANCE; the
 * body text itself is not in the result.
 */
package com.milaren.asp;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ResponseBodyLog extends Lambda<Object> implements Function0<Object> {
    public static final ResponseBodyLog INSTANCE = new ResponseBodyLog();

    public ResponseBodyLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Response Body: ";
    }
}
