/*
 * Supplies a log message with two floats copied at construction: the values setAlignment4 gets by
 * adding the sticker size to its screen top-left.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerScreenRbLog extends Lambda<Object> implements Function0<Object> {
   public final float rbX;
   public final float rbY;

    public StickerScreenRbLog(float rbX, float rbY) {
        super(0);
        this.rbX = rbX;
        this.rbY = rbY;
    }

    @Override
    public final Object invoke() {
        return "sticker screen RB = [" + this.rbX + ',' + this.rbY + ']';
    }
}
