/*
 * Shared singleton supplying the fixed message setAlignment4 logs when the sticker's top would
 * fall above the background; HeightOverflowLog has identical text.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OverflowCheckLog extends Lambda<Object> implements Function0<Object> {
    public static final OverflowCheckLog INSTANCE = new OverflowCheckLog();

    public OverflowCheckLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "height overflow detected";
    }
}
