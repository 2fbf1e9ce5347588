/*
 * Builds a "Request Exception: " log line from the captured exception's string form, only when
 * invoked; a null exception prints as null.
 */
package com.milaren.asp;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RequestExceptionLog extends Lambda<Object> implements Function0<Object> {
    public final Exception $it;

    public RequestExceptionLog(Exception exc) {
        super(0);
        this.$it = exc;
    }

    @Override
    public final Object invoke() {
        return "Request Exception: " + this.$it;
    }
}
