/*
 * Supplies a fixed log text saying a picture request was dropped because the preview was not
 * ready. INSTANCE lets callers share one object.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TakePictureIgnoredMessage extends Lambda<Object> implements Function0<Object> {

    public static final TakePictureIgnoredMessage INSTANCE = new TakePictureIgnoredMessage();

    public TakePictureIgnoredMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "takePicture ignored: camera preview is not ready";
    }
}
