/*
 * Supplies a fixed log text about the preview session. The shared INSTANCE lets callers reuse one
 * object instead of making one per log.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreviewSessionMessage extends Lambda<Object> implements Function0<Object> {

    public static final PreviewSessionMessage INSTANCE = new PreviewSessionMessage();

    public PreviewSessionMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return " mPreviewSession 1";
    }
}
