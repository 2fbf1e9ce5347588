/*
 * Builds, only when invoked, the log text for the branch where composing is skipped with reason
 * no_alpha, giving the card title and the bitmap size.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

public final class ResolveCardSkipLog extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final Bitmap $bitmap;
    public final SolvoRiaResultActivity.ResultCard $cardItem;

    public ResolveCardSkipLog(SolvoRiaResultActivity.ResultCard cardItem, Bitmap bitmap) {
        super(0);
        this.$cardItem = cardItem;
        this.$bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        String title = this.$cardItem.title;
        Bitmap bitmap = this.$bitmap;
        // A 512 by 768 bitmap yields "size=512x768".
        return "resolveCardBitmap title=" + title + " skip_compose reason=no_alpha size=" + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
