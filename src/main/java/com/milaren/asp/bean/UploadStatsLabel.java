/*
 * Zero-argument Kotlin lambda that builds a label from the UsePermissions value, a fixed text and
 * the string held in a shared ObjectRef.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class UploadStatsLabel extends Lambda<Object> implements Function0<Object> {
    final UsePermissions usePermissions;
    /**
     * A shared mutable box; invoke reads element at call time, so a value stored after
     * construction still shows up.
     */
    final ObjectRef<String> statsData;

    public UploadStatsLabel(UsePermissions usePermissions, ObjectRef<String> statsData) {
        super(0);
        this.usePermissions = usePermissions;
        this.statsData = statsData;
    }

    @Override
    public final Object invoke() {
        // Appends the permissions, the fixed text, the current stats string and a trailing space
        // character; a null element appends "null".
        return new StringBuilder().append(this.usePermissions).append("   \u4e0a\u62a5\u6743\u9650\u63a7\u5236 \u4f7f\u7528\u6b21\u6570 : ").append(this.statsData.element).append(' ').toString();
    }
}
