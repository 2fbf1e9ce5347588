/*
 * Supplies a log message with the held ResourceValue's getWidth() and getHeight() as "W x H", read
 * when invoke runs; setAlignment5 passes the template it scales from.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.bean.ResourceValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateSizeLog extends Lambda<Object> implements Function0<Object> {
   public final ResourceValue resVal;

    public TemplateSizeLog(ResourceValue resVal) {
        super(0);
        this.resVal = resVal;
    }

    @Override
    public final Object invoke() {
        return "templateSize = " + this.resVal.getWidth() + " x " + this.resVal.getHeight();
    }
}
