/*
 * Supplies a fixed log text through a shared singleton, and startUploads logs it just before it
 * hands a waiting entry to uploadImage.
 */
package com.milaren.asp.ui.photo.ringthing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageToServerLog extends Lambda<Object> implements Function0<Object> {
    public static final ImageToServerLog INSTANCE = new ImageToServerLog();

    public ImageToServerLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "\u4e0a\u4f20\u56fe\u7247\u5230\u670d\u52a1\u5668";
    }
}
