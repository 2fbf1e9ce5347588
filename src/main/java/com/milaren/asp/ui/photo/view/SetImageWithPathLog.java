/*
 * Supplies a log line for setting an image from a path, with the bitmap size, the path, and the
 * view's real size and operate type.
 */
package com.milaren.asp.ui.photo.view;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetImageWithPathLog extends Lambda<Object> implements Function0<Object> {

    public final Bitmap bitmap;

    public final String path;

    public final BodyView view;

    public SetImageWithPathLog(Bitmap bitmap, String path, BodyView view) {
        super(0);
        this.bitmap = bitmap;
        this.path = path;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The bitmap must be non-null when this runs, since its width and height are read
        // directly.
        return "BodyView.setImageView.withPath bitmap=" + this.bitmap.getWidth() + 'x' + this.bitmap.getHeight() + " path=" + this.path + " real=" + this.view.getMImageRealWidth() + 'x' + this.view.getMImageRealHeight() + " operateType=" + this.view.getMOperateType();
    }
}
