/*
 * Supplies a log message with the held ImageItem's getBottom() value, read when invoke runs rather
 * than when this object is built.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.bean.ImageItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemBottomLog extends Lambda<Object> implements Function0<Object> {
   public final ImageItem item;

    public ItemBottomLog(ImageItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return "item.bottom = " + this.item.getBottom();
    }
}
