/*
 * Shared singleton supplying the fixed closing banner logged at the end of
 * StickerAlignment.setAlignment5; it is not logged when that method returns early on a null
 * bitmap.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Alignment5EndLog extends Lambda<Object> implements Function0<Object> {
    public static final Alignment5EndLog INSTANCE = new Alignment5EndLog();

    public Alignment5EndLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------ setAlignment5 END ------------";
    }
}
