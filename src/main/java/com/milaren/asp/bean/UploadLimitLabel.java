/*
 * Zero-argument Kotlin lambda whose invoke returns a label built from the UsePermissions value
 * followed by a fixed text.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadLimitLabel extends Lambda<Object> implements Function0<Object> {
    final UsePermissions usePermissions;

    public UploadLimitLabel(UsePermissions usePermissions) {
        super(0);
        this.usePermissions = usePermissions;
    }

    @Override
    public final Object invoke() {
        // String concatenation uses the object's toString, and a null usePermissions prints as
        // "null".
        return this.usePermissions + "   \u4e0a\u62a5\u6743\u9650\u63a7\u5236 \u4f7f\u7528\u6b21\u6570 :   ";
    }
}
