/*
 * Shared singleton supplying the fixed message that setAlignment5 logs just before returning when
 * the item has no bitmap.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapNullLog extends Lambda<Object> implements Function0<Object> {
    public static final BitmapNullLog INSTANCE = new BitmapNullLog();

    public BitmapNullLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "bitmap is null";
    }
}
