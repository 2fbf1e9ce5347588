/*
 * Log message supplier that appends the image item's resource URL to a fixed prefix. The URL is
 * read only when invoke is called, so later changes to the item are reflected.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.bean.ImageItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResourceImageNameLogMessage extends Lambda<Object> implements Function0<Object> {
    public final ImageItem item;

    public ResourceImageNameLogMessage(ImageItem imageItem) {
        super(0);
        this.item = imageItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb2 = new StringBuilder("执行模板对应的资源图片  ");
        sb2.append(this.item.getResUrl());
        return sb2.toString();
    }
}
