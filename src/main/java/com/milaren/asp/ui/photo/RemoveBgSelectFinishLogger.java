/*
 * Lazy log message for the end of updateSelectedType, comparing the fragment's stored type with
 * the type that was applied. Each flag is true only when the applied type equals jewelry, fast or
 * manual, so none gives three false flags.
 */
package com.milaren.asp.ui.photo;

import app.photo.adjust.JewelryFilterType;

public final class RemoveBgSelectFinishLogger extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final JewelryFilterType type;

    public RemoveBgSelectFinishLogger(JewelryFilterType jewelryFilterType) {
        super(0);
        this.type = jewelryFilterType;
    }

    @Override
    public final Object invoke() {
        StringBuilder sbAppend = new StringBuilder().append("removeBgTypeFragment setSelectView finish type=");
        RemoveBgTypeFragment.RemoveBgTypeListener removeBgTypeListener = RemoveBgTypeFragment.listener;
        JewelryFilterType jewelryFilterType = this.type;
        // The static type is read at invoke time, so a logger run later reports what the fragment
        // holds then, which may differ from this.type.
        return sbAppend.append(RemoveBgTypeFragment.RemoveBgTypeHolder.getCurrentType()).append(" goodsSelected=").append(jewelryFilterType == JewelryFilterType.jewelry).append(" fastSelected=").append(jewelryFilterType == JewelryFilterType.fast).append(" manualSelected=").append(jewelryFilterType == JewelryFilterType.manual).toString();
    }
}
