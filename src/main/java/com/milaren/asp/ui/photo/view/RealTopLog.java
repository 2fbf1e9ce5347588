/*
 * Supplies a log message with the held FloatRef's element, read when invoke runs, so it shows the
 * top edge value current at that time.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.FloatRef;

public final class RealTopLog extends Lambda<Object> implements Function0<Object> {
   public final FloatRef realTop;

    public RealTopLog(FloatRef realTop) {
        super(0);
        this.realTop = realTop;
    }

    @Override
    public final Object invoke() {
        return "realTopY (final) = " + this.realTop.element;
    }
}
