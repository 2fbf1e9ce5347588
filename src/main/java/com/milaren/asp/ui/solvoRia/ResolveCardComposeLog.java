/*
 * Builds, only when invoked, the log text for the branch where a card bitmap is composed onto a
 * background colour, giving the title, the colour and the bitmap size.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

public final class ResolveCardComposeLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int $backgroundColor;
    public final Bitmap $bitmap;
    public final SolvoRiaResultActivity.ResultCard $cardItem;

    public ResolveCardComposeLog(SolvoRiaResultActivity.ResultCard cardItem, int backgroundColor, Bitmap bitmap) {
        super(0);
        this.$cardItem = cardItem;
        this.$backgroundColor = backgroundColor;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        String title = this.$cardItem.title;
        // Integer.toHexString prints the colour as unsigned hex without leading zeros: 0xFFFFFFFF
        // gives "ffffffff" and 0x0000FF00 gives "ff00".
        String hexString = Integer.toHexString(this.$backgroundColor);
        Bitmap bitmap = this.$bitmap;
        return "resolveCardBitmap title=" + title + " compose_with_bg=" + hexString + " size=" + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
