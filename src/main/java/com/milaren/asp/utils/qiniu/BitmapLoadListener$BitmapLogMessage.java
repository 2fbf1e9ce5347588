/*
 * Log-message supplier holding a URL; the "getBitmap :   " text is joined with it only when invoke
 * is called, not when the lambda is built.
 */
package com.milaren.asp.utils.qiniu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapLoadListener$BitmapLogMessage extends Lambda<Object> implements Function0<Object> {
    public final String $url;

    @Override
    public final Object invoke() {
        return "getBitmap :   " + this.$url;
    }

    public BitmapLoadListener$BitmapLogMessage(String url) {
        super(0);
        this.$url = url;
    }
}
