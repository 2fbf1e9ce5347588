/*
 * A no-argument function returning the permissions object's string followed by a fixed note that
 * no permission was counted, so the text is built only when invoked.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnstatedPermissionText extends Lambda<Object> implements Function0<Object> {
    final UsePermissions usePermissions;
    public UnstatedPermissionText(UsePermissions usePermissions) {
        super(0);
        this.usePermissions = usePermissions;
    }

    @Override
    public final Object invoke() { return this.usePermissions + "   未统计到 权限 "; }
}
