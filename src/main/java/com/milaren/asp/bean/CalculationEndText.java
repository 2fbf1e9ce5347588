/*
 * Captures a request at construction and, on each invoke, joins its toString with a fixed marker,
 * so the message is only built when a caller invokes it; super(0) gives the lambda arity zero,
 * matching Function0.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Log message marking the end of a request's calculation.
public final class CalculationEndText extends Lambda<Object> implements Function0<Object> {
    final UsePermissions $request;

    public CalculationEndText(UsePermissions usePermissions) {
        super(0);
        this.$request = usePermissions;
    }

    @Override
    public final Object invoke() {
        return this.$request + "   ------------------------  计算结束 ";
    }
}
