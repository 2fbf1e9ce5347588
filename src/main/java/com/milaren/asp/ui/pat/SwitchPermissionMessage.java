/*
 * Supplies a fixed log text about switching permission. The shared INSTANCE lets callers reuse one
 * object.
 */
package com.milaren.asp.ui.pat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SwitchPermissionMessage extends Lambda<Object> implements Function0<Object> {

    public static final SwitchPermissionMessage INSTANCE = new SwitchPermissionMessage();

    public SwitchPermissionMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "切换权限  0201 ";
    }
}
