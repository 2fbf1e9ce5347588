package com.milaren.asp.ui.photo;

import app.photo.adjust.JewelryFilterType;

/**
 * Log text at the start of type selection, with the shared enabled flag.
 */
public final class RemoveBgSelectViewLogger extends kq.m_2<Object> implements jq.a_2<Object> {

    public final JewelryFilterType type;

    public RemoveBgSelectViewLogger(JewelryFilterType jewelryFilterType) {
        super(0);
        this.type = jewelryFilterType;
    }

    @Override
    public final Object u() {
        return "removeBgTypeFragment setSelectView type=" + this.type + " enable=" + RemoveBgTypeFragment.removeBgEnabled;
    }
}
