package com.milaren.asp.ui.photo;

/**
 * Log text for turning removal on or off, with the current type.
 */
public final class RemoveBgEnableLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final boolean enabled;

    public RemoveBgEnableLogger(boolean z) {
        super(0);
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        boolean z = this.enabled;
        RemoveBgTypeFragment.RemoveBgTypeListener removeBgTypeListener = RemoveBgTypeFragment.listener;
        // Reading the current type here throws if none was ever set.
        return "removeBgTypeFragment setRemoveBgEnable enable=" + z + " currentType=" + RemoveBgTypeFragment.RemoveBgTypeHolder.getCurrentType();
    }
}
