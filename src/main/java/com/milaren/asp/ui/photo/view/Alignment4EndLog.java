/*
 * Shared singleton supplying the fixed closing banner logged at the end of
 * StickerAlignment.setAlignment4; callers pass INSTANCE rather than a new object.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Alignment4EndLog extends Lambda<Object> implements Function0<Object> {
    public static final Alignment4EndLog INSTANCE = new Alignment4EndLog();

    public Alignment4EndLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------ setAlignment4 END ------------";
    }
}
