/*
 * Builds a log line on demand: when invoked, it returns the captured UsePermissions object in
 * string form, followed by a fixed label marking the start of permission classification.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PermissionClassifyLogSupplier extends Lambda<Object> implements Function0<Object> {
    final UsePermissions usePermissions;

    public PermissionClassifyLogSupplier(UsePermissions usePermissions) {
        super(0);
        this.usePermissions = usePermissions;
    }

    @Override
    public final Object invoke() {
        // String concatenation turns a null usePermissions into the text "null" instead of
        // throwing.
        return usePermissions + "   ------------------------ 对权限进行分类计算  开始  统计使用的免费权限 以及 非免费权限 ";
    }
}
