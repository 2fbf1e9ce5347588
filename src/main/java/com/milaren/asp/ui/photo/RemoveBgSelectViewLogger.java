/*
 * Lazy log message for the start of updateSelectedType, giving the requested type and the static
 * removeBgEnabled flag as read when the message is built.
 */
package com.milaren.asp.ui.photo;

import app.photo.adjust.JewelryFilterType;

public final class RemoveBgSelectViewLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final JewelryFilterType type;

    public RemoveBgSelectViewLogger(JewelryFilterType jewelryFilterType) {
        super(0);
        this.type = jewelryFilterType;
    }

    @Override
    public final Object invoke() {
        return "removeBgTypeFragment setSelectView type=" + this.type + " enable=" + RemoveBgTypeFragment.removeBgEnabled;
    }
}
