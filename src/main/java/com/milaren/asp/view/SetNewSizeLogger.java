/*
 * A lazy log message for ZoomImageBgView.setImageSize that joins the requested width and height
 * with the view's image size. The image size is read from the view when the message is built, not
 * when this object is made. Null sizes print as "null".
 */
package com.milaren.asp.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetNewSizeLogger extends Lambda<Object> implements Function0<Object> {
    public final Integer width;
    public final Integer height;
    public final ZoomImageBgView view;

    @Override
    public final Object invoke() {
        return "bg  setNewSize  " + this.width + "   " + this.height + "      原图  " + this.view.getMImageWidth() + "  " + this.view.getMImageHeight() + " ";
    }

    public SetNewSizeLogger(Integer width, Integer height, ZoomImageBgView view) {
        // 0 is the arity passed to Lambda, matching Function0.
        super(0);
        this.width = width;
        this.height = height;
        this.view = view;
    }
}
