/*
 * Shared singleton supplying the fixed opening banner logged first in
 * StickerAlignment.setAlignment5, before its null-bitmap check; callers pass INSTANCE.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Alignment5StartLog extends Lambda<Object> implements Function0<Object> {
    public static final Alignment5StartLog INSTANCE = new Alignment5StartLog();

    public Alignment5StartLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------ setAlignment5 START ------------";
    }
}
