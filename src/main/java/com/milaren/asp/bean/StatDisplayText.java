/*
 * A no-argument function that, when invoked, builds a string from the permissions object, six
 * spaces, and its permission types rendered as JSON by JsonUtil.
 */
package com.milaren.asp.bean;

import json.JsonUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatDisplayText extends Lambda<Object> implements Function0<Object> {
    final UsePermissions usePermissions;
    public StatDisplayText(UsePermissions usePermissions) {
        super(0);
        this.usePermissions = usePermissions;
    }

    @Override
    public final Object invoke() { return usePermissions + "      " + JsonUtil.toJson(usePermissions.getPermissionsType()); }
}
