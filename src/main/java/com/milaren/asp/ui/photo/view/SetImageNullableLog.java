/*
 * Supplies a log line for setting an image that may be null. It reports the bitmap's size next to
 * the view's real image size and operate type.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetImageNullableLog extends Lambda<Object> implements Function0<Object> {

    public final Bitmap bitmap;

    public final BodyView view;

    public SetImageNullableLog(Bitmap bitmap, BodyView bodyView) {
        super(0);
        this.bitmap = bitmap;
        this.view = bodyView;
    }

    @Override
    public final Object invoke() {
        // A null bitmap prints -1x-1; the view's values are read when invoke runs.
        return "BodyView.setImageView.nullable bitmap=" + (this.bitmap != null ? Integer.valueOf(this.bitmap.getWidth()) : -1) + 'x' + (this.bitmap != null ? Integer.valueOf(this.bitmap.getHeight()) : -1) + " real=" + this.view.getMImageRealWidth() + 'x' + this.view.getMImageRealHeight() + " operateType=" + this.view.getMOperateType();
    }
}
