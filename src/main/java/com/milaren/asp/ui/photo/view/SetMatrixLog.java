/*
 * Supplies a log line for a matrix update, with the given width and height, the view's current
 * bitmap size and its operate type.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SetMatrixLog extends Lambda<Object> implements Function0<Object> {

    public final BodyView view;

    public final int width;
    public final int height;

    public SetMatrixLog(int width, int height, BodyView view) {
        super(0);
        this.width = width;
        this.height = height;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Example: width 1080, height 1920 and no bitmap give "width=1080 height=1920
        // bitmap=-1x-1"; the bitmap is read from the view at invoke time.
        return "BodyView.setMatrix width=" + this.width + " height=" + this.height + " bitmap=" + (this.view.getMBitmap() != null ? Integer.valueOf(this.view.getMBitmap().getWidth()) : -1) + 'x' + (this.view.getMBitmap() != null ? Integer.valueOf(this.view.getMBitmap().getHeight()) : -1) + " operateType=" + this.view.getMOperateType();
    }
}
