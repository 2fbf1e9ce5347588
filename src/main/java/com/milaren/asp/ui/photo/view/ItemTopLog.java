/*
 * Supplies a log message with the held ImageItem's getTop() value, read when invoke runs rather
 * than at construction.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.bean.ImageItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemTopLog extends Lambda<Object> implements Function0<Object> {
   public final ImageItem item;

    public ItemTopLog(ImageItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return "item.top = " + this.item.getTop();
    }
}
