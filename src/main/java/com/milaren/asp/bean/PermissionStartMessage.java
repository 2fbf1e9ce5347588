/*
 * Deferred log text announcing that permission calculation is starting for a key.
 */
package com.milaren.asp.bean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Description: 开始计算权限
 */
public final class PermissionStartMessage extends Lambda<Object> implements Function0<Object> {
    final UsePermissions this$0;
    final String $key;

    public PermissionStartMessage(UsePermissions usePermissions, String key) {
        super(0);
        this.this$0 = usePermissions;
        this.$key = key;
    }

    @Override
    public final Object invoke() {
        // Built only on invoke; this$0 contributes its toString output ahead of the key.
        return this.this$0 + "   开始计算权限:  " + this.$key;
    }
}
