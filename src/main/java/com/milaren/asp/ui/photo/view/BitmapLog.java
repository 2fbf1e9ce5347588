/*
 * Supplies a log message with the held bitmap's width and height in the form WxH, read from the
 * bitmap when invoke runs.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapLog extends Lambda<Object> implements Function0<Object> {
   public final Bitmap bitmap;

    public BitmapLog(Bitmap bitmap) {
        super(0);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        return "bitmap=" + this.bitmap.getWidth() + "x" + this.bitmap.getHeight();
    }
}
