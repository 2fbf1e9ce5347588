/*
 * Shared singleton supplying the fixed message setAlignment5 logs when the item has neither a
 * positive top nor bottom and the top is set to 0.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoTopBottomLog extends Lambda<Object> implements Function0<Object> {
    public static final NoTopBottomLog INSTANCE = new NoTopBottomLog();

    public NoTopBottomLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "no top/bottom -> realTopY = 0";
    }
}
