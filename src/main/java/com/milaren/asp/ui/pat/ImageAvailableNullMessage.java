/*
 * Supplies a fixed log text reporting that the image was null when one became available. The
 * shared INSTANCE lets callers reuse one object.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ImageAvailableNullMessage extends Lambda<Object> implements Function0<Object> {

    public static final ImageAvailableNullMessage INSTANCE = new ImageAvailableNullMessage();

    public ImageAvailableNullMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onImageAvailable mImage is null";
    }
}
