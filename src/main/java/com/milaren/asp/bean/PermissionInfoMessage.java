/*
 * Deferred log text showing the used feature-permission record as JSON; the text itself says an
 * empty record means free use.
 */
package com.milaren.asp.bean;

import com.milaren.asp.response.AppFeatureUseTimes;

import json.JsonUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Description: 控制权限相关的内容
 */
public final class PermissionInfoMessage extends Lambda<Object> implements Function0<Object> {
    final Ref.ObjectRef<AppFeatureUseTimes> $itemFind;

    public PermissionInfoMessage(Ref.ObjectRef<AppFeatureUseTimes> objectRef) {
        super(0);
        this.$itemFind = objectRef;
    }

    @Override
    public final Object invoke() {
        // Reads $itemFind.element only when invoked, so the text shows whatever the shared
        // reference holds at that moment, rendered by JsonUtil.
        return "已使用权限信息 :  " + JsonUtil.toJson(this.$itemFind.element) + "     如果是空的 就当时免费的";
    }
}
