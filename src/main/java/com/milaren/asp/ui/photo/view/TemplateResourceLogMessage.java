/*
 * Log message supplier that appends the JSON serialization of a resource value to a fixed prefix.
 * The JSON is produced only when invoke runs.
 */
package com.milaren.asp.ui.photo.view;

import json.JsonUtil;

import com.milaren.asp.bean.ResourceValue;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TemplateResourceLogMessage extends Lambda<Object> implements Function0<Object> {
    public final ResourceValue resourceValue;

    public TemplateResourceLogMessage(ResourceValue resourceValue) {
        super(0);
        this.resourceValue = resourceValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "执行模板  ".concat(JsonUtil.toJson(this.resourceValue));
    }
}
