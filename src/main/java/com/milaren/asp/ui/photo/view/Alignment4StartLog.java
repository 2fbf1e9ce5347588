/*
 * Shared singleton supplying the fixed opening banner logged first in
 * StickerAlignment.setAlignment4, before its null-bitmap check; callers pass INSTANCE.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Alignment4StartLog extends Lambda<Object> implements Function0<Object> {
    public static final Alignment4StartLog INSTANCE = new Alignment4StartLog();

    public Alignment4StartLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "------------ setAlignment4 START ------------";
    }
}
