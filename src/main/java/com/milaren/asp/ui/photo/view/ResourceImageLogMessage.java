/*
 * Log message supplier that appends the JSON form of an image item to a fixed prefix. The JSON is
 * produced only when invoke is called.
 */
package com.milaren.asp.ui.photo.view;

import json.JsonUtil;

import com.milaren.asp.bean.ImageItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResourceImageLogMessage extends Lambda<Object> implements Function0<Object> {
    public final ImageItem item;

    public ResourceImageLogMessage(ImageItem imageItem) {
        super(0);
        this.item = imageItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "执行模板对应的资源图片  ".concat(JsonUtil.toJson(this.item));
    }
}
