/*
 * Log message supplier that reports, as "true" or "false", whether a lens still has no bitmap.
 * FilterFragment.refreshAdapter logs one for each item.
 */
package com.milaren.asp.ui.photo.view;

import com.milaren.asp.response.PhotoLensDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NullCheckLogMessage extends Lambda<Object> implements Function0<Object> {
    public final PhotoLensDto photoLens;

    public NullCheckLogMessage(PhotoLensDto photoLensDto) {
        super(0);
        this.photoLens = photoLensDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return String.valueOf(this.photoLens.getBitmap() == null);
    }
}
