/*
 * Builds a lazy log line with the tab and the input bitmap's width by height, evaluated only when
 * invoke is called.
 */
package com.milaren.asp.ui.solvoRia;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrepareRenderSourceLog extends Lambda<Object> implements Function0<Object> {
    public final Bitmap $bitmap;
    public final SolvoRiaMoreEffectActivity.EffectTab $tab;

    @Override
    public final Object invoke() {
        // The size is read at invoke time, so a null bitmap fails only then.
        return "prepareRenderSource tab=" + this.$tab + " input=" + this.$bitmap.getWidth() + "x" + this.$bitmap.getHeight();
    }

    public PrepareRenderSourceLog(SolvoRiaMoreEffectActivity.EffectTab effectTab, Bitmap bitmap) {
        super(0);
        this.$tab = effectTab;
        this.$bitmap = bitmap;
    }
}
