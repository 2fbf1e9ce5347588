/*
 * Deferred log message for ShadowView.setVisibility: it keeps the value and builds "setVisibility
 * 0" for 0 only when invoke runs.
 */
package com.milaren.asp.ui.photo.view;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShadowVisibilityMessage extends Lambda<Object> implements Function0<Object> {
    public final int visibility;

    public ShadowVisibilityMessage(int visibility) {
        super(0);
        this.visibility = visibility;
    }

    @Override
    public final Object invoke() {
        return "setVisibility " + visibility;
    }
}
