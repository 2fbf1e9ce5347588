/*
 * Zero-argument Kotlin function that returns the ProductCompilationByDuration given at
 * construction.
 */
package com.milaren.asp.ui.index;

import com.milaren.asp.bean.ProductCompilationByDuration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantProvider extends Lambda<Object> implements Function0<Object> {

    public final ProductCompilationByDuration value;

    public ConstantProvider(ProductCompilationByDuration value) {
        super(0);
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returns the stored reference, the same object on every call.
        return this.value;
    }
}
