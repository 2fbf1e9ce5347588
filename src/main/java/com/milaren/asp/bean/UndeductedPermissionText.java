package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Log message listing the permissions of a request that were not deducted.
public final class UndeductedPermissionText extends Lambda<Object> implements Function0<Object> {
    /**
     * Request captured when the message is built; it is read only when invoke runs.
     */
    final UsePermissions $request;

    public UndeductedPermissionText(UsePermissions usePermissions) {
        super(0);
        this.$request = usePermissions;
    }

    @Override
    public final Object invoke() {
        // Calls toString on the request, then appends its undeducted counts.
        return this.$request + "   未抵扣的权限: " + this.$request.getUnDeductedTimes();
    }
}
