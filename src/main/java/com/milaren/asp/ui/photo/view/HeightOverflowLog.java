/*
 * Shared singleton supplying the fixed message setAlignment5 logs when the scaled sticker would
 * pass the background's bottom; OverflowCheckLog carries the same text.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeightOverflowLog extends Lambda<Object> implements Function0<Object> {
    public static final HeightOverflowLog INSTANCE = new HeightOverflowLog();

    public HeightOverflowLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "height overflow detected";
    }
}
