/*
 * Log message supplier used when a thumbnail load completes a filter refresh. It returns a fixed
 * label followed by the fragment's toString.
 */
package com.milaren.asp.ui.photo.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GlideLoadBitmapLogMessage extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public GlideLoadBitmapLogMessage(Fragment hostFragment) {
        super(0);
        this.fragment = hostFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return " GlideLoadBitmapCallback             " + this.fragment;
    }
}
