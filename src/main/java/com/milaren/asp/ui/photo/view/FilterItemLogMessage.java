/*
 * Log message supplier that returns the lens name after a dashed prefix. The text is built only
 * when invoke is called, not at construction.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.response.PhotoLensDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FilterItemLogMessage extends Lambda<Object> implements Function0<Object> {
    public final PhotoLensDto photoLens;

    public FilterItemLogMessage(PhotoLensDto photoLensDto) {
        super(0);
        this.photoLens = photoLensDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "---      " + this.photoLens.getLensName();
    }
}
