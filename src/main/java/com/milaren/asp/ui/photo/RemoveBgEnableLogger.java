/*
 * Lazy log message recording the flag passed to setRemoveBgEnable together with the fragment's
 * current type.
 */
package com.milaren.asp.ui.photo;

public final class RemoveBgEnableLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final boolean enabled;

    public RemoveBgEnableLogger(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        RemoveBgTypeFragment.RemoveBgTypeListener removeBgTypeListener = RemoveBgTypeFragment.listener;
        // getCurrentType throws while RemoveBgTypeFragment.currentType is null, so building this
        // message needs the type set first.
        return "removeBgTypeFragment setRemoveBgEnable enable=" + this.enabled + " currentType=" + RemoveBgTypeFragment.RemoveBgTypeHolder.getCurrentType();
    }
}
