/*
 * Supplies a log message with the held ImageItem's getWidth() and getHeight() values as "W x H",
 * read when invoke runs.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.bean.ImageItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSizeLog extends Lambda<Object> implements Function0<Object> {
   public final ImageItem item;

    public ItemSizeLog(ImageItem item) {
        super(0);
        this.item = item;
    }

    @Override
    public final Object invoke() {
        return "itemSize = " + this.item.getWidth() + " x " + this.item.getHeight();
    }
}
