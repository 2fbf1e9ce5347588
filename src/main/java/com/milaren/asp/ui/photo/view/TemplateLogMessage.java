/*
 * Log message supplier that appends the image item's alignment to a fixed prefix. The alignment is
 * read only when invoke is called.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.bean.ImageItem;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TemplateLogMessage extends Lambda<Object> implements Function0<Object> {
    public final ImageItem item;

    public TemplateLogMessage(ImageItem imageItem) {
        super(0);
        this.item = imageItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb2 = new StringBuilder("执行模板  ");
        sb2.append(this.item.getAlignment());
        return sb2.toString();
    }
}
